/*
 * Thin helpers around StopAppService's lifecycle and the draw-over-other-apps check, each a single
 * platform call.
 */
package com.app.stoptrackingme.trackapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Starts and stops StopAppService, and checks the overlay permission it needs to open the block
 * screen over other apps.
 */
object TrackUtils {

    fun startService(context: Context) {
        // From Android O, a service started this way must call startForeground soon after it
        // starts.
        ContextCompat.startForegroundService(context, Intent(context, StopAppService::class.java))
    }

    fun stopService(context: Context) {
        context.stopService(Intent(context, StopAppService::class.java))
    }

    fun checkServicePermission(activity: Activity): Boolean {
        return Settings.canDrawOverlays(activity)
    }
}
