/*
 * Declares a Hilt entry point installed in the activity component through which that component
 * injects the members of a PermissionAppActivity passed to its single method.
 */
package com.app.stoptrackingme.activities;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PermissionAppActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PermissionAppActivity_GeneratedInjector {
  void injectPermissionAppActivity(PermissionAppActivity permissionAppActivity);
}
