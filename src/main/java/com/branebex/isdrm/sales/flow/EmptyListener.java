/*
 * Marker interface with no methods; implementers gain only the type.
 */
package com.branebex.isdrm.sales.flow;

public interface EmptyListener {
}
