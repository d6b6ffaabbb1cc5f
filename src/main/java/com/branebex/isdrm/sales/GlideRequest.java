package com.branebex.isdrm.sales;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * A Glide {@link RequestBuilder} whose request methods return {@link GlideRequest} and use {@link
 * GlideOptions}.
 *
 * @param <TranscodeType> The type of resource that will be loaded.
 * @see GlideRequests
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  @Override @CheckResult public GlideRequest<TranscodeType> clone() {
    return cloneRequest();
  }

  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Sets the placeholder on the options stored in requestOptions and returns this same request, not a copy.
   */
  @CheckResult @NonNull public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // Plain options are first copied into GlideOptions.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions =
          ((GlideOptions) getMutableOptions()).placeholder(resourceId);
    } else {
      // Copies the current plain options into a new GlideOptions first, so any settings already
      // made stay in effect.
      requestOptions = new GlideOptions().apply(requestOptions)
          .placeholder(resourceId);
    }
    return this;
  }

  @Override @SuppressWarnings("unchecked") @CheckResult @NonNull
  public GlideRequest<TranscodeType> apply(@NonNull RequestOptions options) {
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @Override @SuppressWarnings("unchecked") @CheckResult @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override @SuppressWarnings("unchecked") @CheckResult @NonNull
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @SuppressWarnings("unchecked") @CheckResult
  public GlideRequest<TranscodeType> cloneRequest() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
