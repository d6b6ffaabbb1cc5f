package com.branebex.isdrm.sales;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Entry point for obtaining {@link GlideRequests} for a context.
 */
final public class GlideApp {

  /**
   * The cast holds only when the request manager handed out for the context is a GlideRequests.
   */
  @NonNull public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) com.bumptech.glide.e_2.b(context);
  }
}
