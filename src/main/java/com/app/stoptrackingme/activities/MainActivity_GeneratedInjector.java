/*
 * Declares a Hilt entry point installed in the activity component through which that component
 * injects the members of a MainActivity passed to it.
 */
package com.app.stoptrackingme.activities;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
