/*
 * Typed request options for Glide that keep the GlideOptions type through chained calls. Each
 * overridden option method forwards to a final with-prefixed or preset method, which calls the
 * superclass version through super and casts the result back to GlideOptions. A few methods, such
 * as placeholder, apply, centerCrop and fitCenter, override directly with the narrower return type
 * instead. No state is added beyond what RequestOptions already holds.
 */
package com.branebex.isdrm.sales;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link RequestOptions} whose option methods return {@link GlideOptions}.
 *
 * @see GlideApp
 */
final public class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * Goes through cloneOptions, so the copy is made by RequestOptions.clone and then cast to
   * GlideOptions.
   */
  @Override @CheckResult public GlideOptions clone() {
    return cloneOptions();
  }

  /**
   * The option overrides from here down keep the RequestOptions return type and only hand off to
   * the matching final method, so callers using either name get the same result.
   */
  @Override @CheckResult @NonNull public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float fraction) {
    return withFraction(fraction);
  }

  @Override @CheckResult @NonNull public RequestOptions override(int width, int height) {
    return withSize(width, height);
  }

  @Override @CheckResult @NonNull public RequestOptions priority(@NonNull Priority setting) {
    return withSetting(setting);
  }

  @Override @CheckResult @NonNull public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return withLoadStrategy(strategy);
  }

  @Override @CheckResult @NonNull public RequestOptions set(@NonNull Option option, @NonNull Object value) {
    return withOption(option, value);
  }

  @Override @CheckResult @NonNull public RequestOptions transform(@NonNull Transformation transformation) {
    return withBitmapTransform(transformation);
  }

  @Override @CheckResult @NonNull public RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return withFlag(flag);
  }

  @Override @CheckResult @NonNull public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return withEngineStrategy(strategy);
  }

  @Override @CheckResult @NonNull public RequestOptions signature(@NonNull Key key) {
    return withKey(key);
  }

  @Override @CheckResult @NonNull public RequestOptions decode(@NonNull Class resourceClass) {
    return withResourceClass(resourceClass);
  }

  @Override @CheckResult @NonNull public RequestOptions useAnimationPool(boolean flag) {
    return withOtherFlag(flag);
  }

  @Override @CheckResult @NonNull public RequestOptions dontTransform() {
    return defaultPreset();
  }

  @Override @CheckResult @NonNull public RequestOptions dontAnimate() {
    return alternatePreset();
  }

  @Override @CheckResult @NonNull public RequestOptions disallowHardwareConfig() {
    return extraPreset();
  }

  /**
   * Calls super.sizeMultiplier rather than this.sizeMultiplier: the override above forwards here,
   * so dispatching through it would make the two methods call each other without end. The same
   * holds for each with-method and preset method below.
   */
  @CheckResult @NonNull
  public final GlideOptions withFraction(@FloatRange(from = 0.0, to = 1.0) float fraction) {
    return (GlideOptions) super.sizeMultiplier(fraction);
  }

  @CheckResult @NonNull public final GlideOptions withFlag(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @CheckResult @NonNull
  public final GlideOptions withEngineStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult @NonNull public final GlideOptions withSetting(@NonNull Priority setting) {
    return (GlideOptions) super.priority(setting);
  }

  /**
   * Overrides directly, so it can call super.placeholder without a separate with-method.
   */
  @Override @CheckResult @NonNull public final GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @CheckResult @NonNull public final GlideOptions withOtherFlag(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @CheckResult @NonNull public final GlideOptions withSize(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @CheckResult @NonNull public final GlideOptions withKey(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  /**
   * The cast holds as long as RequestOptions.clone returns an object of this instance's runtime
   * class.
   */
  @CheckResult public final GlideOptions cloneOptions() {
    return (GlideOptions) super.clone();
  }

  /**
   * The type parameter ties the value to the option, which the overridden set(Option, Object) cannot
   * check.
   */
  @CheckResult @NonNull public final <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
    // Example: an Option<Integer> accepts only an Integer value here, while the raw set override
    // accepts any Object.
    return (GlideOptions) super.set(option, value);
  }

  @CheckResult @NonNull public final GlideOptions withResourceClass(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @CheckResult @NonNull public final GlideOptions withLoadStrategy(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /**
   * The three presets map in order to dontTransform, dontAnimate and disallowHardwareConfig of the
   * superclass.
   */
  @CheckResult @NonNull public final GlideOptions defaultPreset() {
    return (GlideOptions) super.dontTransform();
  }

  @CheckResult @NonNull public final GlideOptions alternatePreset() {
    return (GlideOptions) super.dontAnimate();
  }

  @CheckResult @NonNull public final GlideOptions extraPreset() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  /**
   * Only transformations over Bitmap are accepted here, though the override takes a raw Transformation.
   */
  @CheckResult @NonNull public final GlideOptions withBitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    // Reached from the raw transform override above.
    return (GlideOptions) super.transform(transformation);
  }

  /**
   * Merges the given options into this object through RequestOptions.apply and keeps the
   * GlideOptions type, which GlideRequest and GlideRequests rely on when they wrap plain options
   * with new GlideOptions().apply(...).
   */
  @Override @CheckResult @NonNull public final GlideOptions apply(@NonNull RequestOptions options) {
    return (GlideOptions) super.apply(options);
  }

  /**
   * centerCrop and fitCenter only narrow the return type; without them, a chain continuing after
   * these calls would lose the GlideOptions type.
   */
  @Override @NonNull public final GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override @NonNull public final GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }
}
