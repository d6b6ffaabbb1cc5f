package com.branebex.isdrm.sales.kitsale;

import dagger.Module;

/**
 * Listed by AppComponent; it contributes no bindings.
 */
@Module
public class KitSaleModule {

}
