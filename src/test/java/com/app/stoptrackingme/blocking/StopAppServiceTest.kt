/*
 * Checks StopAppService's watch loop. Once started it posts a foreground notification and, every
 * two seconds, reads usage events to find the app in front; if that app's stored isPause is 1 it
 * launches AppBlockActivity for it, unless the app in front is this app itself. Foreground events
 * are fed through Robolectric's usage-stats shadow, and the main looper is advanced in two-second
 * steps.
 */
package com.app.stoptrackingme.blocking

import android.app.Notification
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.Looper
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.activities.AppBlockActivity
import com.app.stoptrackingme.trackapp.StopAppService
import com.app.stoptrackingme.utils.AppConstant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StopAppServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val db = FreshDb()

    @Test
    fun showsNotificationAndEvery2sBlocksTheBlockedAppInFrontButNeverItself() {
        // This app is marked paused on purpose, to show the service skips its own package even
        // when it is flagged.
        BlockDb.add(app.packageName, "Me", 1)
        BlockDb.add("com.alpha", "Alpha", 1)
        BlockDb.add("com.beta", "Beta", 0)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val looper = shadowOf(Looper.getMainLooper())
        val t0 = System.currentTimeMillis()
        // Each later event carries a newer time, so it becomes the most recent app moved to the
        // front.
        usage.addEvent(app.packageName, t0 - 3000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        val controller = Robolectric.buildService(StopAppService::class.java).create().startCommand(0, 1)

        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("Permission Checker and App Blocker has blocked application",
            notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        val started = mutableListOf<Intent>()
        // Lets background work finish, runs posted main-thread tasks, and drains every started
        // activity into the list so none is missed.
        fun settle() = repeat(10) {
            Thread.sleep(20); looper.idle()
            generateSequence { shadowOf(app).nextStartedActivity }.toCollection(started)
        }
        settle()
        // Beta is not paused, so this cycle must start nothing.
        usage.addEvent("com.beta", t0 - 2000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        looper.idleFor(Duration.ofSeconds(2))
        settle()
        usage.addEvent("com.alpha", t0 - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        looper.idleFor(Duration.ofSeconds(2))
        TestApps.waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.toCollection(started)
            started.isNotEmpty()
        }
        settle()
        // Exactly one launch over all three cycles: none for this app, none for Beta, one for
        // Alpha.
        assertEquals(listOf(AppBlockActivity::class.java.name), started.map { it.component!!.className })
        assertEquals("com.alpha", started[0].getStringExtra(AppConstant.PACKAGE_NAME))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
            started[0].flags)
        controller.destroy()
    }
}
