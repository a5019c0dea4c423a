/*
 * Holds ScreensUi, view helpers the screens tests share, and tests of PermissionAppActivity in
 * risk-list mode. Each test declares permissions dangerous, installs apps with chosen requested
 * and granted permissions, lets the splash fill the shared app list, then launches the activity
 * with the isRiskAppList, riskType and title extras. Apps must land by their count of granted
 * dangerous permissions: 0 in noRisk, 1 and 4 in medium, 5 in high.
 */
package com.app.stoptrackingme.screens

import android.Manifest.permission.*
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.app.stoptrackingme.R
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.TestApps.waitUntil
import com.app.stoptrackingme.activities.PermissionAppActivity
import com.app.stoptrackingme.activities.SplashActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Small UI helpers for the screens tests. */
internal object ScreensUi {
    /** Lets the splash fill the shared app list, as at start. */
    fun loadAppList() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApps.settle(splash)
    }

    /**
     * Gathers the text of every TextView in the subtree, depth first in child order, whatever its
     * visibility; other leaf views add nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** The rows the list shows, each as its texts. */
    fun rows(rv: RecyclerView) = TestApps.rows(rv).map { texts(it) }

    /**
     * A toolbar's navigation icon is an ImageButton child; first throws NoSuchElementException if
     * the toolbar has none.
     */
    fun clickNavigation(toolbar: Toolbar) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
}

@RunWith(RobolectricTestRunner::class)
class PermissionAppActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dangerous = listOf(CAMERA, READ_CONTACTS, ACCESS_FINE_LOCATION, READ_CALENDAR, RECORD_AUDIO)

    /**
     * The list is filled after setup, so launch waits until the RecyclerView has an adapter before
     * returning the controller.
     */
    private fun launch(riskType: String): ActivityController<PermissionAppActivity> {
        val intent = Intent(app, PermissionAppActivity::class.java)
            .putExtra("isRiskAppList", true).putExtra("riskType", riskType).putExtra("title", "Risk $riskType")
        val controller = Robolectric.buildActivity(PermissionAppActivity::class.java, intent).setup()
        val rv = controller.get().requireViewById<RecyclerView>(R.id.rvPermissionAppList)
        waitUntil { rv.adapter != null }
        return controller
    }

    private fun riskList(riskType: String): List<String> {
        val rv = launch(riskType).get().requireViewById<RecyclerView>(R.id.rvPermissionAppList)
        // single() fails if a row holds other than one text; only names starting with Risk are
        // kept, dropping apps the test did not install, and sorting makes the check blind to list
        // order.
        return ScreensUi.rows(rv).map { it.single() }.filter { it.startsWith("Risk") }.sorted()
    }

    @Test
    fun riskListsBucketAppsByGrantedDangerousCount() {
        TestApps.declareDangerous(*dangerous.toTypedArray())
        // Each app grants the first n dangerous permissions plus INTERNET, a normal one that must
        // never count: n = 4 gives CAMERA, READ_CONTACTS, ACCESS_FINE_LOCATION and READ_CALENDAR,
        // which lands in medium.
        for (n in listOf(0, 1, 4, 5)) {
            val granted = dangerous.take(n) + INTERNET
            TestApps.install("risk.p$n", "Risk $n", granted, granted.toSet())
        }
        ScreensUi.loadAppList()
        assertEquals(listOf("Risk 0"), riskList("noRisk"))
        assertEquals(listOf("Risk 1", "Risk 4"), riskList("medium"))
        assertEquals(listOf("Risk 5"), riskList("high"))
    }

    @Test
    fun requestedButNotGrantedDangerousPermissionDoesNotCount() {
        TestApps.declareDangerous(CAMERA)
        // CAMERA is requested but only INTERNET granted, so no granted dangerous permission counts
        // and the app belongs in noRisk.
        TestApps.install("risk.denied", "Risk denied", listOf(CAMERA, INTERNET), setOf(INTERNET))
        ScreensUi.loadAppList()
        assertEquals(listOf("Risk denied"), riskList("noRisk"))
    }

    @Test
    fun tapOpensDetailsBannerHidesNavigationAndBackClose() {
        TestApps.declareDangerous(CAMERA)
        TestApps.install("risk.cam", "Risk cam", listOf(CAMERA), setOf(CAMERA))
        ScreensUi.loadAppList()
        val activity = launch("medium").get()
        val toolbar = activity.requireViewById<Toolbar>(R.id.tbDashBoard)
        assertEquals("Risk medium", toolbar.title)
        val rv = activity.requireViewById<RecyclerView>(R.id.rvPermissionAppList)
        ScreensUi.rows(rv)
        rv.getChildAt(0).requireViewById<View>(R.id.llAppList).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals(Uri.parse("package:risk.cam"), details.data)

        // adLayout must end up hidden; the ad stubs here only report no fill, later on the main
        // looper, so the check waits instead of looking once.
        waitUntil { activity.requireViewById<View>(R.id.adLayout).visibility == View.GONE }
        assertFalse(activity.isFinishing)
        ScreensUi.clickNavigation(toolbar)
        assertTrue(activity.isFinishing)

        val other = launch("medium").get()
        // Only the key-down event is sent, and that alone must finish this second screen.
        other.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(other.isFinishing)
    }
}
