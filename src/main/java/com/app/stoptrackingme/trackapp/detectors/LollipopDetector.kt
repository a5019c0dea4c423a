/*
 * Scans UsageStatsManager events in time order, keeping the package of each move to the
 * foreground, so the last one seen is returned.
 */
package com.app.stoptrackingme.trackapp.detectors

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import com.app.stoptrackingme.utils.AppConstant

/**
 * Reads the usage events of the last hour and returns the package of the latest move to the
 * foreground. Needs usage access; without it, or with no such event, it returns null.
 */
class LollipopDetector : Detector {
    override fun getForegroundApp(context: Context?): String? {
        val usageStatsManager =
            context?.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return null
        val endTime = System.currentTimeMillis()
        val startTime = endTime - AppConstant.HOUR_MILLIS
        val events = usageStatsManager.queryEvents(startTime, endTime)
        // One Event object is reused; each getNextEvent call overwrites it.
        val event = UsageEvents.Event()
        var foregroundApp: String? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // Example: A moves to the foreground, then B, and the result is B. A later move of
                // B to the background does not clear it.
                foregroundApp = event.packageName
            }
        }
        return foregroundApp
    }
}
