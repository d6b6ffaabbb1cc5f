package com.branebex.isdrm.sales;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.e.e;
import com.bumptech.glide.i;
import com.bumptech.glide.load.c.a.j;
import com.bumptech.glide.load.f;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.k;

/**
 * Extension of {@link e} whose option methods return {@link GlideOptions}.
 *
 * @see GlideApp
 */
final public class GlideOptions extends e implements Cloneable {

  /**
   * Returns a copy; the receiver is left unchanged.
   */
  @Override @CheckResult public e a() {
    return cloneOptions();
  }

  /**
   * The annotation limits fraction to the range 0.0 to 1.0.
   */
  @Override @CheckResult @NonNull public e a(@FloatRange(from = 0.0, to = 1.0) float fraction) {
    return withFraction(fraction);
  }

  @Override @CheckResult @NonNull public e a(@DrawableRes int resourceId) {
    return placeholder(resourceId);
  }

  @Override @CheckResult @NonNull public e a(int width, int height) {
    return withSize(width, height);
  }

  /**
   * Applies the given options on top of these ones and returns GlideOptions.
   */
  @Override @CheckResult @NonNull public e a(@NonNull e options) {
    return apply(options);
  }

  @Override @CheckResult @NonNull public e a(@NonNull i setting) {
    return withSetting(setting);
  }

  @Override @CheckResult @NonNull public e a(@NonNull j strategy) {
    return withLoadStrategy(strategy);
  }

  @Override @CheckResult @NonNull public e a(@NonNull g option, @NonNull Object value) {
    return withOption(option, value);
  }

  @Override @CheckResult @NonNull public e a(@NonNull k transformation) {
    return withBitmapTransform(transformation);
  }

  @Override @CheckResult @NonNull public e a(boolean flag) {
    return withFlag(flag);
  }

  @Override @CheckResult @NonNull public e b(@NonNull com.bumptech.glide.load.engine.i strategy) {
    return withEngineStrategy(strategy);
  }

  @Override @CheckResult @NonNull public e b(@NonNull f key) {
    return withKey(key);
  }

  @Override @CheckResult @NonNull public e b(@NonNull Class resourceClass) {
    return withResourceClass(resourceClass);
  }

  @Override @CheckResult @NonNull public e b(boolean flag) {
    return withOtherFlag(flag);
  }

  /**
   * Goes through cloneOptions, so the clone is a GlideOptions and not a bare Object copy.
   */
  @Override @CheckResult public Object clone() {
    return cloneOptions();
  }

  @Override @CheckResult @NonNull public e d() {
    return defaultPreset();
  }

  @Override @CheckResult @NonNull public e e() {
    return alternatePreset();
  }

  @Override @CheckResult @NonNull public e f() {
    return extraPreset();
  }

  @Override @NonNull public e g() {
    return centerCrop();
  }

  @Override @NonNull public e h() {
    return fitCenter();
  }

  /**
   * The cast holds because the superclass returns the receiver or its copy, and both are
   * GlideOptions.
   */
  @CheckResult @NonNull
  public final GlideOptions withFraction(@FloatRange(from = 0.0, to = 1.0) float fraction) {
    return (GlideOptions) super.a(fraction);
  }

  @CheckResult @NonNull public final GlideOptions withFlag(boolean flag) {
    return (GlideOptions) super.a(flag);
  }

  @CheckResult @NonNull
  public final GlideOptions withEngineStrategy(@NonNull com.bumptech.glide.load.engine.i strategy) {
    return (GlideOptions) super.b(strategy);
  }

  @CheckResult @NonNull public final GlideOptions withSetting(@NonNull i setting) {
    return (GlideOptions) super.a(setting);
  }

  @CheckResult @NonNull public final GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.a(resourceId);
  }

  @CheckResult @NonNull public final GlideOptions withOtherFlag(boolean flag) {
    return (GlideOptions) super.b(flag);
  }

  @CheckResult @NonNull public final GlideOptions withSize(int width, int height) {
    return (GlideOptions) super.a(width, height);
  }

  @CheckResult @NonNull public final GlideOptions withKey(@NonNull f key) {
    return (GlideOptions) super.b(key);
  }

  /**
   * This cast depends on the superclass copy keeping the runtime class, so it only works while the
   * copy is made from this object.
   */
  @CheckResult public final GlideOptions cloneOptions() {
    return (GlideOptions) super.a();
  }

  /**
   * The type parameter ties the value to the option, which the overridden a(g, Object) cannot
   * check.
   */
  @CheckResult @NonNull public final <T> GlideOptions withOption(@NonNull g<T> option, @NonNull T value) {
    return (GlideOptions) super.a(option, value);
  }

  @CheckResult @NonNull public final GlideOptions withResourceClass(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.b(resourceClass);
  }

  @CheckResult @NonNull public final GlideOptions withLoadStrategy(@NonNull j strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @CheckResult @NonNull public final GlideOptions defaultPreset() {
    return (GlideOptions) super.d();
  }

  @CheckResult @NonNull public final GlideOptions alternatePreset() {
    return (GlideOptions) super.e();
  }

  @CheckResult @NonNull public final GlideOptions extraPreset() {
    return (GlideOptions) super.f();
  }

  /**
   * Only transformations over Bitmap are accepted here, though the override takes a raw k.
   */
  @CheckResult @NonNull public final GlideOptions withBitmapTransform(@NonNull k<Bitmap> transformation) {
    return (GlideOptions) super.a(transformation);
  }

  @CheckResult @NonNull public final GlideOptions apply(@NonNull e options) {
    return (GlideOptions) super.a(options);
  }

  /**
   * Not marked CheckResult, unlike the other methods here.
   */
  @NonNull public final GlideOptions centerCrop() {
    return (GlideOptions) super.g();
  }

  @NonNull public final GlideOptions fitCenter() {
    return (GlideOptions) super.h();
  }
}
