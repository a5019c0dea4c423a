/*
 * Checks that the test application is RMApplication, that its start-up logged a warning mentioning
 * FileNotFoundException, and that an activity named in the BlockList singleton is finishing right
 * after setup.
 */
package com.app.stoptrackingme.screens

import android.util.Log
import blocking.BlockList
import com.app.stoptrackingme.activities.AppSettingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import rm.aa.adremover.RMApplication

@RunWith(RobolectricTestRunner::class)
class RMApplicationTest {

    @Test
    fun startLogsFailedBlockListOpenAndClosesBlockedActivities() {
        assertTrue(RuntimeEnvironment.getApplication() is RMApplication)
        assertTrue(ShadowLog.getLogs().any { it.type == Log.WARN && it.msg.contains("FileNotFoundException") })

        val blocked = AppSettingActivity::class.java.name
        // BlockList is one shared instance, so the finally block removes the name; left in, it
        // would close AppSettingActivity in later tests.
        BlockList.getInstance().items.add(blocked)
        try {
            assertTrue(Robolectric.buildActivity(AppSettingActivity::class.java).setup().get().isFinishing)
        } finally {
            BlockList.getInstance().items.remove(blocked)
        }
    }
}
