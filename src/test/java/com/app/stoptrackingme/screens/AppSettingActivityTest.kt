/*
 * Tests AppSettingActivity in one flow: it reads the name and version texts, clicks each row in
 * turn and takes the started intents off the activity's shadow, whose nextStartedActivity returns
 * and removes the oldest one, so each click is checked on its own. Rate It runs with no market
 * handler and then with one; Share It must wrap a plain-text ACTION_SEND in a chooser.
 */
package com.app.stoptrackingme.screens

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.app.stoptrackingme.R
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.activities.AppSettingActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppSettingActivityTest {

    @Test
    fun showsNameVersionAndOpensStoreShareAndPrivacyLinks() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AppSettingActivity::class.java).setup().get()
        val started = shadowOf(activity)
        assertEquals("Permission Checker and App Blocker", activity.requireViewById<TextView>(R.id.tvAppName).text.toString())
        assertEquals("Version 1.0.7", activity.requireViewById<TextView>(R.id.tvBuildVersion).text.toString())

        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent, as a device does; the first Rate It click has no
        // market handler, so it must not let that throw escape.
        shadowOf(app).checkActivities(true)
        activity.requireViewById<View>(R.id.llRateIt).performClick()
        assertNull(started.nextStartedActivity)
        TestApps.install("store.app")
        val store = ComponentName("store.app", "store.app.Details")
        // The filter needs CATEGORY_DEFAULT as well as the market scheme, because startActivity
        // resolves implicit intents only against activities declaring the default category.
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
        activity.requireViewById<View>(R.id.llRateIt).performClick()
        val rate = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=com.mhk.stoptrackingme"), rate.data)
        // Checking is switched off again so the chooser and browser intents below are recorded
        // without handlers set up for them.
        shadowOf(app).checkActivities(false)

        activity.requireViewById<View>(R.id.llShareIt).performClick()
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated but still works; the !! fails the test if
        // the chooser carries no EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals(
            "Download it free Link to the app: http://play.google.com/store/apps/details?id=com.mhk.stoptrackingme",
            share.getStringExtra(Intent.EXTRA_TEXT),
        )

        activity.requireViewById<View>(R.id.llPrivacyPolicy).performClick()
        val privacy = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Uri.parse("https://privacy.example/stop-tracking-me.html"), privacy.data)

        ScreensUi.clickNavigation(activity.requireViewById<Toolbar>(R.id.tbSetting))
        assertTrue(activity.isFinishing)
    }
}
