/*
 * Declares a Hilt entry point in the activity component that injects the members of a
 * BlockListAppActivity, including the fields it inherits from BaseActivity.
 */
package com.app.stoptrackingme.activities;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BlockListAppActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface BlockListAppActivity_GeneratedInjector {
  void injectBlockListAppActivity(BlockListAppActivity blockListAppActivity);
}
