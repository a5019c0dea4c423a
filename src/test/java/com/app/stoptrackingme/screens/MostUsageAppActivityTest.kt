/*
 * Feeds usage stats for four apps, aged today, 6 days and 10 days, into the shadow
 * UsageStatsManager and checks that MostUsageAppActivity lists each period's apps most-used first
 * with time and share of the period total. Clicking the period label must cycle Today, Last 7
 * days, Last 15 days and back, each change setting a new adapter, which the waits watch for;
 * tapping a row opens that app's details page.
 */
package com.app.stoptrackingme.screens

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.stoptrackingme.R
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.TestApps.waitUntil
import com.app.stoptrackingme.activities.MostUsageAppActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MostUsageAppActivityTest {

    @Test
    fun showsUsageMostUsedFirstCyclesPeriodsAndOpensDetails() {
        // Weeks start today here (Robolectric resets the locale); use.d of 6 days ago is still in
        // the last 7 days.
        val weekday = arrayOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")[Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1]
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one; the fw
        // Unicode locale extension names that weekday as the first day of the week.
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-$weekday"))
        val app = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        val usm = app.getSystemService(UsageStatsManager::class.java)
        // Each time is a multiple of 3_723_000 ms (1 h 2 m 3 s): B once, C twice, A three times, D
        // four times.
        for ((pkg, at, time) in listOf(
            Triple("use.b", now, 3_723_000L),
            Triple("use.a", now, 11_169_000L),
            Triple("use.c", now - 10 * 86_400_000L, 7_446_000L),
            Triple("use.d", now - 6 * 86_400_000L, 14_892_000L),
        )) {
            // The label is "Use " plus the package's last letter in upper case, for example Use A
            // for use.a.
            TestApps.install(pkg, "Use ${pkg.last().uppercase()}", listOf())
            shadowOf(usm).addUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(at)
                    .setLastTimeStamp(at).setTotalTimeInForeground(time).build(),
            )
        }
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED,
        )
        val activity = Robolectric.buildActivity(MostUsageAppActivity::class.java).setup().get()
        val rv = activity.requireViewById<RecyclerView>(R.id.rvMostUsageApp)
        val period = activity.requireViewById<TextView>(R.id.tvMostUsagePercent)
        waitUntil { rv.adapter != null }

        // Today holds only A and B: 11_169_000 of 14_892_000 ms is 75%. Over 7 days D joins, the
        // total is 29_784_000 and A's 37.5% shows as 37%, so shares are truncated; over 15 days C
        // joins, giving 40, 30, 20 and 10%.
        val today = listOf(listOf("Use A", "3 h 6 m 9 s", "75%"), listOf("Use B", "1 h 2 m 3 s", "25%"))
        assertEquals("Today", period.text.toString())
        assertEquals(today, ScreensUi.rows(rv))
        for ((label, shown) in listOf(
            "Last 7 days" to listOf(
                listOf("Use D", "4 h 8 m 12 s", "50%"),
                listOf("Use A", "3 h 6 m 9 s", "37%"),
                listOf("Use B", "1 h 2 m 3 s", "12%"),
            ),
            "Last 15 days" to listOf(
                listOf("Use D", "4 h 8 m 12 s", "40%"),
                listOf("Use A", "3 h 6 m 9 s", "30%"),
                listOf("Use C", "2 h 4 m 6 s", "20%"),
                listOf("Use B", "1 h 2 m 3 s", "10%"),
            ),
            "Today" to today,
        )) {
            val before = rv.adapter
            period.performClick()
            waitUntil { rv.adapter !== before }
            assertEquals(label, period.text.toString())
            assertEquals(shown, ScreensUi.rows(rv))
        }

        // The loop ended back on Today, so the first row is Use A.
        rv.getChildAt(0).requireViewById<android.view.View>(R.id.llMostUsageAppList).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals(Uri.parse("package:use.a"), details.data)
    }
}
