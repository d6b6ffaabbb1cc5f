package com.branebex.isdrm.sales;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e.e;
import com.bumptech.glide.j;
import com.bumptech.glide.k;

/**
 * A Glide {@link j} whose request methods return {@link GlideRequest} and use {@link
 * GlideOptions}.
 *
 * @param <TranscodeType> The type of resource that will be loaded.
 * @see GlideRequests
 */
public class GlideRequest<TranscodeType> extends j<TranscodeType> implements Cloneable {

  @Override @CheckResult @NonNull public j a(@NonNull e options) {
    return apply(options);
  }

  @Override @CheckResult @NonNull public j a(@Nullable Object model) {
    return load(model);
  }

  @Override @CheckResult @NonNull public j a(@Nullable String string) {
    return load(string);
  }

  @Override @CheckResult public j b() {
    return cloneRequest();
  }

  @Override @CheckResult public Object clone() {
    return cloneRequest();
  }

  GlideRequest(@NonNull com.bumptech.glide.e_2 glide, @NonNull k requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Sets the placeholder on the options stored in b and returns this same request, not a copy.
   */
  @CheckResult @NonNull public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // Plain options are first copied into GlideOptions.
    if (a() instanceof GlideOptions) {
      b =
          ((GlideOptions) a()).placeholder(resourceId);
    } else {
      // Copies the current plain options into a new GlideOptions first, so any settings already
      // made stay in effect.
      b = new GlideOptions().apply(b)
          .placeholder(resourceId);
    }
    return this;
  }

  @SuppressWarnings("unchecked") @CheckResult @NonNull
  public GlideRequest<TranscodeType> apply(@NonNull e options) {
    return (GlideRequest<TranscodeType>) super.a(options);
  }

  @SuppressWarnings("unchecked") @CheckResult @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.a(model);
  }

  @SuppressWarnings("unchecked") @CheckResult @NonNull
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.a(string);
  }

  @SuppressWarnings("unchecked") @CheckResult
  public GlideRequest<TranscodeType> cloneRequest() {
    return (GlideRequest<TranscodeType>) super.b();
  }
}
