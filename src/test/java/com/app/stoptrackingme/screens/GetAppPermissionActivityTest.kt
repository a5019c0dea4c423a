/*
 * Tests the usage-access gate: while the usage-stats app op is ignored, its button must open the
 * system usage-access settings and start nothing else; once the op is allowed and the screen
 * returns to the front, it must start MainActivity and finish.
 */
package com.app.stoptrackingme.screens

import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import android.view.View
import com.app.stoptrackingme.R
import com.app.stoptrackingme.activities.GetAppPermissionActivity
import com.app.stoptrackingme.activities.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetAppPermissionActivityTest {

    @Test
    fun buttonOpensUsageAccessSettingsAndGrantOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        val usageAccess = { mode: Int ->
            appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
        }
        usageAccess(AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(GetAppPermissionActivity::class.java).setup()
        val gate = controller.get()
        assertFalse(gate.isFinishing)
        gate.requireViewById<View>(R.id.btnEnablePermission).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(gate).nextStartedActivity.action)
        // nextStartedActivity already removed the settings intent, so null means the click started
        // exactly one activity.
        assertNull(shadowOf(gate).nextStartedActivity)

        usageAccess(AppOpsManager.MODE_ALLOWED)
        // Runs the callbacks a return from the settings screen goes through, so the grant must be
        // noticed in one of them, not at creation.
        controller.pause().stop().restart().start().resume()
        assertEquals(MainActivity::class.java.name, shadowOf(gate).nextStartedActivity.component!!.className)
        assertTrue(gate.isFinishing)
    }
}
