/*
 * Declares the single method through which a StopTrackingMeApp instance gets its dependencies
 * injected.
 */
package com.app.stoptrackingme.utils;

public interface StopTrackingMeApp_GeneratedInjector {
  void injectStopTrackingMeApp(StopTrackingMeApp stopTrackingMeApp);
}
