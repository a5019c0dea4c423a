/*
 * Application base that Hilt generates for StopTrackingMeApp. componentManager holds the lazily
 * built singleton component, generatedComponent exposes it, and onCreate injects the app before
 * calling the framework's onCreate.
 */
package com.app.stoptrackingme.utils;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for StopTrackingMeApp: it builds the singleton component, which is the root of the
 * tree declared in StopTrackingMeApp_HiltComponents, and injects the application before onCreate.
 */
public abstract class Hilt_StopTrackingMeApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The lambda runs only when generatedComponent is first called, here from onCreate. The
   * application itself is given as the context module.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerStopTrackingMeApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_StopTrackingMeApp.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((StopTrackingMeApp_GeneratedInjector) generatedComponent()).injectStopTrackingMeApp(UnsafeCasts.<StopTrackingMeApp>unsafeCast(this));
    }
    // This runs after injection, so once a subclass's call to super.onCreate returns, its fields
    // are already set.
    super.onCreate();
  }
}
