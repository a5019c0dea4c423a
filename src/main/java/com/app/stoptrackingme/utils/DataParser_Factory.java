/*
 * Dagger Factory for DataParser. get calls newInstance, so each request yields a fresh object from
 * the no-argument constructor. create hands out one factory, initialised lazily by the holder
 * class.
 */
package com.app.stoptrackingme.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataParser_Factory implements Factory<DataParser> {
  @Override
  public DataParser get() {
    return newInstance();
  }

  public static DataParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataParser newInstance() {
    return new DataParser();
  }

  private static final class InstanceHolder {
    private static final DataParser_Factory INSTANCE = new DataParser_Factory();
  }
}
