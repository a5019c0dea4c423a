/*
 * Covers the start of the app. SplashActivity gathers installed non-system apps that ask for at
 * least one permission and opens MainActivity after two seconds. MainActivity hosts the home
 * fragment, a navigation drawer with a settings entry, and an exit confirmation on back.
 * Robolectric does not run the drawer's slide, so animate steps its frames and drawer state is
 * checked only after they run.
 */
package com.app.stoptrackingme.home

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.app.stoptrackingme.R
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.TestApps.settle
import com.app.stoptrackingme.activities.AppSettingActivity
import com.app.stoptrackingme.activities.MainActivity
import com.app.stoptrackingme.activities.SplashActivity
import com.app.stoptrackingme.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartMainTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun splashListsNonSystemAppsWithPermissionsThenOpensMainAfterTwoSeconds() {
        // Only the camera app should be listed: com.t.none asks for no permissions and
        // com.t.system is flagged as a system app.
        TestApps.install("com.t.camera", "Camera App", listOf(android.Manifest.permission.CAMERA))
        TestApps.install("com.t.none", permissions = null)
        // Installed straight through the shadow so its ApplicationInfo can carry FLAG_SYSTEM.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.t.system"
            requestedPermissions = arrayOf(android.Manifest.permission.CAMERA)
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.t.system"
                flags = ApplicationInfo.FLAG_SYSTEM
            }
        })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        settle(splash)

        // This app's own package is filtered out, since it is installed in the test environment
        // and is not what is being checked.
        val listed = splash.dataParser.nonSystemAppPackageList.filter { it.packageName != app.packageName }
        assertEquals(listOf("com.t.camera" to "Camera App"), listed.map { it.packageName to it.appName })

        // At 1.9 seconds nothing has started; another 0.2 seconds passes the two-second mark, main
        // opens and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /** Runs the frames of the drawer's slide; Robolectric does not draw, so the scroll is stepped here. */
    private fun animate(drawer: DrawerLayout) = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        drawer.computeScroll()
    }

    @Suppress("DEPRECATION")
    @Test
    fun mainScreenDrawerSettingsAndExitDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .setup().get()
        // A fresh MainActivity shows the home fragment in its container from the start.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        assertEquals("Version 1.0.7", main.requireViewById<TextView>(R.id.txtVersion).text.toString())

        val drawer = main.requireViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = main.requireViewById<Toolbar>(R.id.mainToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        animate(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        // The drawer's settings entry starts AppSettingActivity.
        main.requireViewById<View>(R.id.menuSetting).performClick()
        assertEquals(AppSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // With the drawer open, back only closes it and shows no exit dialog.
        main.onBackPressed()
        animate(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)

        // With the drawer closed, back asks for confirmation; the negative button dismisses it and
        // the activity keeps running.
        main.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure want to exit?", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Runs the dismissal posted to the main looper before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ask.isShowing)
        assertFalse(main.isFinishing)

        // Confirming with the positive button finishes MainActivity.
        main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }
}
