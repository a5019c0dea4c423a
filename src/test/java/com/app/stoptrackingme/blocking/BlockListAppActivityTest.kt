/*
 * Exercises the picker, where each stored app row can be marked as blocked. Rows are seeded
 * through BlockDb, and FreshDb gives every test an empty database. A tap first asks for the
 * notification permission, and only after the grant does it flip the row's isPause flag and start
 * StopAppService; unticking the last blocked row stops the service. The activity's result tells
 * the caller whether anything changed: canceled when nothing was toggled, OK otherwise.
 */
package com.app.stoptrackingme.blocking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.stoptrackingme.R
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.activities.BlockListAppActivity
import com.app.stoptrackingme.trackapp.StopAppService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockListAppActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val db = FreshDb()

    private fun launch(): BlockListAppActivity {
        val picker = Robolectric.buildActivity(
            BlockListAppActivity::class.java, Intent(app, BlockListAppActivity::class.java)
        ).setup().get()
        // The adapter can be set after setup() returns, once loading ends, so rows are read only
        // after it appears.
        TestApps.waitUntil { picker.requireViewById<RecyclerView>(R.id.rvAllApp).adapter != null }
        return picker
    }

    /**
     * Reads the stored flag for one package; single() fails if the package is missing or stored
     * twice.
     */
    private fun pause(pkg: String) = BlockDb.rows().single { it.packageName == pkg }.isPause

    @Test
    fun listsEveryStoredAppWithItsStateAndBackWithoutChangeIsCanceled() {
        BlockDb.add(app.packageName, "Me", 0)
        BlockDb.add("com.alpha", "Alpha", 1)
        BlockDb.add("com.beta", "Beta", 0)
        val picker = launch()
        val list = picker.requireViewById<RecyclerView>(R.id.rvAllApp)
        // Rows appear in insertion order and include this app's own row, whatever its flag.
        assertEquals(listOf("Me", "Alpha", "Beta"), BlockDb.names(list))
        assertEquals(listOf(false, true, false), BlockDb.checks(list))
        // Every row shows its checkbox here, unlike the blocked list, where it is hidden.
        assertTrue(TestApps.rows(list).all { it.requireViewById<View>(R.id.checkBlockApp).visibility == View.VISIBLE })

        picker.onBackPressed()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }

    @Test
    fun tapAsksForNotificationsThenTogglesAndRunsServiceWhileAnyIsBlocked() {
        BlockDb.add(app.packageName, "Me", 0)
        BlockDb.add("com.alpha", "Alpha", 0)
        val picker = launch()
        val list = picker.requireViewById<RecyclerView>(R.id.rvAllApp)

        // Row 1 is Alpha; only the permission is requested at this point, so its stored flag must
        // still be 0.
        TestApps.rows(list)[1].performClick()
        val request = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(0, pause("com.alpha"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric does not deliver the permission result by itself, so the callback is called
        // by hand with a grant.
        picker.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        assertEquals(listOf(false, true), BlockDb.checks(list))
        var started: Intent? = null
        // The service starts after the write finishes, so the test polls rather than checking at
        // once.
        TestApps.waitUntil { started = shadowOf(app).nextStartedService; started != null }
        assertEquals(StopAppService::class.java.name, started!!.component!!.className)
        assertEquals(1, pause("com.alpha"))

        TestApps.rows(list)[1].performClick()
        assertEquals(listOf(false, false), BlockDb.checks(list))
        var stopped: Intent? = null
        TestApps.waitUntil { stopped = shadowOf(app).nextStoppedService; stopped != null }
        assertEquals(StopAppService::class.java.name, stopped!!.component!!.className)
        assertEquals(0, pause("com.alpha"))
        // With no blocked row left, the service is stopped and not started again.
        assertNull(shadowOf(app).nextStartedService)

        picker.onBackPressed()
        assertTrue(picker.isFinishing)
        // Rows were toggled, so the result is OK even though every row ended unblocked again.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }
}
