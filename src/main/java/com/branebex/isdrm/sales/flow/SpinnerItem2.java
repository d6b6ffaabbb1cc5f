/*
 * Pairs a display name with an integer value, as a selectable item.
 */
package com.branebex.isdrm.sales.flow;

public interface SpinnerItem2 {
    String getName();

    int getValue();
}
