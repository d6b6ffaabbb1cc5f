package com.branebex.isdrm.sales;

/**
 * Glide module of the app.
 */
public class BranebexGlideModule extends com.bumptech.glide.c.a_2 {
}
