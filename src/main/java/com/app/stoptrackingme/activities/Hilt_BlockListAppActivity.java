/*
 * Wires BlockListAppActivity into Hilt. Construction adds a context-available listener that runs
 * inject. inject fetches the activity component through the lazily created componentManager, casts
 * it to the generated injector and passes this activity to it.
 */
package com.app.stoptrackingme.activities;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for BlockListAppActivity: the fields are injected from the activity component as soon as the
 * context is available, before BlockListAppActivity's own onCreate body runs.
 */
public abstract class Hilt_BlockListAppActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * It is set before the injection call, so inject does the work only on its first run, even if
   * the listener fires again or a subclass calls it.
   */
  private boolean injected = false;

  Hilt_BlockListAppActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BlockListAppActivity_GeneratedInjector) this.generatedComponent()).injectBlockListAppActivity(UnsafeCasts.<BlockListAppActivity>unsafeCast(this));
    }
  }
}
