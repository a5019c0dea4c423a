/*
 * Dagger Factory for AppUtils that builds a new instance on every get call. create returns one
 * shared factory, held lazily in the nested holder class.
 */
package com.app.stoptrackingme.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUtils_Factory implements Factory<AppUtils> {
  @Override
  public AppUtils get() {
    return newInstance();
  }

  public static AppUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUtils newInstance() {
    return new AppUtils();
  }

  private static final class InstanceHolder {
    private static final AppUtils_Factory INSTANCE = new AppUtils_Factory();
  }
}
