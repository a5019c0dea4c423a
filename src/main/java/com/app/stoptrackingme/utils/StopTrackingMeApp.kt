/*
 * The application class; @HiltAndroidApp has its base, Hilt_StopTrackingMeApp, generated.
 */
package com.app.stoptrackingme.utils

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class StopTrackingMeApp : Hilt_StopTrackingMeApp()
