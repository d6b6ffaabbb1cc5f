package com.branebex.isdrm.sales;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * An extension of {@link RequestManager} that creates {@link GlideRequest}s.
 *
 * @see GlideApp
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override @CheckResult @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Builds the request straight from the fields glide and context, so the request type is GlideRequest
    // whatever the superclass would make.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // The cast holds because the superclass routes through as(), which this class overrides.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override @CheckResult @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  // Stored options are always GlideOptions.
  @Override protected void setRequestOptions(@NonNull RequestOptions options) {
    // Options of another type are wrapped by applying them onto a new GlideOptions, so the casts
    // in GlideRequest stay valid.
    if (options instanceof GlideOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideOptions().apply(options));
    }
  }
}
