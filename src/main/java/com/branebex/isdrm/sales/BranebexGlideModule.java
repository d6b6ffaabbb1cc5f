package com.branebex.isdrm.sales;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide module of the app.
 */
@GlideModule
public class BranebexGlideModule extends AppGlideModule {
}
