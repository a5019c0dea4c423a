/*
 * Declares a Hilt entry point installed in the activity component, through which that component
 * injects the members of an AppBlockActivity passed to it.
 */
package com.app.stoptrackingme.activities;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AppBlockActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AppBlockActivity_GeneratedInjector {
  void injectAppBlockActivity(AppBlockActivity appBlockActivity);
}
