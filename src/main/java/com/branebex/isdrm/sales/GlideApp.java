package com.branebex.isdrm.sales;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point for obtaining {@link GlideRequests} for a context.
 */
final public class GlideApp {

  /**
   * The cast holds only when the request manager handed out for the context is a GlideRequests.
   */
  @NonNull public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
