/*
 * Starts the app: registers Crashlytics crash reporting through Fabric, then builds the Dagger
 * component once, which other code reads through getComponent.
 */
package com.branebex.isdrm.sales;

import com.crashlytics.android.Crashlytics;
import com.branebex.isdrm.sales.di.AppComponent;
import com.branebex.isdrm.sales.di.DaggerSalesComponent;
import com.branebex.isdrm.sales.di3.ApplicationModule;

import io.fabric.sdk.android.Fabric;

public class BranebexApplication extends android.support.multidex.MultiDexApplication {

  private AppComponent component;

  @Override public void onCreate() {
    super.onCreate();

    Fabric.with(this, new Crashlytics());

    // Built in onCreate, so getComponent returns null if it is called before the application is
    // created.
    component = DaggerSalesComponent.builder().applicationModule(new ApplicationModule(this)).build();
  }

  public AppComponent getComponent() {
    return component;
  }
}
