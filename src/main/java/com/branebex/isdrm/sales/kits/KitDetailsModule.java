/*
 * Declares a Dagger module with no bindings of its own.
 */
package com.branebex.isdrm.sales.kits;

import dagger.Module;

@Module
public class KitDetailsModule {

}
