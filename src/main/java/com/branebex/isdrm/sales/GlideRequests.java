package com.branebex.isdrm.sales;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.b.h;
import com.bumptech.glide.b.m;
import com.bumptech.glide.e.e;
import com.bumptech.glide.j;
import com.bumptech.glide.k;

/**
 * An extension of {@link k} that creates {@link GlideRequest}s.
 *
 * @see GlideApp
 */
public class GlideRequests extends k {

  @Override @CheckResult @NonNull public j a(@NonNull Class resourceClass) {
    return as(resourceClass);
  }

  @Override @CheckResult @NonNull public j a(@Nullable String string) {
    return load(string);
  }

  @Override @CheckResult @NonNull public j f() {
    return asBitmap();
  }

  @Override @CheckResult @NonNull public j g() {
    return asDrawable();
  }

  public GlideRequests(@NonNull com.bumptech.glide.e_2 glide, @NonNull h lifecycle,
      @NonNull m treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @CheckResult @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Builds the request straight from the fields a and b, so the request type is GlideRequest
    // whatever the superclass would make.
    return new GlideRequest<>(a, this, resourceClass, b);
  }

  @CheckResult @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // The cast holds because the superclass routes through as(), which this class overrides.
    return (GlideRequest<Bitmap>) super.f();
  }

  @CheckResult @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.g();
  }

  @CheckResult @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.a(string);
  }

  // Stored options are always GlideOptions.
  @Override protected void a(@NonNull e options) {
    // Options of another type are wrapped by applying them onto a new GlideOptions, so the casts
    // in GlideRequest stay valid.
    if (options instanceof GlideOptions) {
      super.a(options);
    } else {
      super.a(new GlideOptions().apply(options));
    }
  }
}
