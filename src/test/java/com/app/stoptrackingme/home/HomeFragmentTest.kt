/*
 * Drives the app from its launcher intent through the splash screen into MainActivity and checks
 * the home fragment. The fragment shows a grid of up to eight apps asking for location, five
 * permission cards that each open PermissionAppActivity for one permission group, a blocked-apps
 * summary read from the database on each resume, and a card that opens the blocked list only once
 * overlay permission is held. Packages come from TestApps.install, and settle waits for each
 * screen's background loading before anything is read.
 */
package com.app.stoptrackingme.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_SMS
import android.Manifest.permission.WRITE_CALENDAR
import android.Manifest.permission.WRITE_CONTACTS
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.stoptrackingme.R
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.TestApps.rows
import com.app.stoptrackingme.TestApps.settle
import com.app.stoptrackingme.activities.BlockedAppListActivity
import com.app.stoptrackingme.activities.MainActivity
import com.app.stoptrackingme.activities.PermissionAppActivity
import com.app.stoptrackingme.activities.SplashActivity
import com.app.stoptrackingme.blocking.BlockDb
import com.app.stoptrackingme.database.AppDatabase
import com.app.stoptrackingme.database.AppSettingsDataModel
import com.app.stoptrackingme.fragments.HomeFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Launcher → splash → main, as the app runs, with the home fragment's work done. */
    private fun startApp(): ActivityController<MainActivity> {
        // Starting from the launcher intent runs SplashActivity first, which waits two seconds
        // before it opens main.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        settle(splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // MainActivity is built from the intent the splash started, so it starts with whatever
        // extras that intent carries.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        // The fragment is settled along with the activity, since its lists load separately from
        // the activity.
        settle(controller.get(), home(controller.get()))
        return controller
    }

    /**
     * The cast fails if the container holds any fragment other than the home one.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment

    /**
     * Returns the list's toolbar title with its row names sorted, so on-screen order does not
     * matter; apps installed without a label show their package name, which the expected lists
     * rely on.
     */
    private fun openList(intent: Intent): Pair<String, List<String>> {
        assertEquals(PermissionAppActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PermissionAppActivity::class.java, intent).setup().get()
        settle(screen)
        val names = rows(screen.requireViewById(R.id.rvPermissionAppList))
            .map { it.requireViewById<TextView>(R.id.tvAppName).text.toString() }
        return screen.requireViewById<Toolbar>(R.id.tbDashBoard).title.toString() to names.sorted()
    }

    /**
     * Nine location apps, one with both fine and coarse and four with each alone, so the
     * eight-cell grid cannot show them all.
     */
    private val locationApps = listOf("com.loc.both") + (1..4).map { "com.loc.c$it" } + (1..4).map { "com.loc.f$it" }

    private fun installLocationApps() {
        // com.cam asks for no location permission and must never appear.
        TestApps.install("com.cam", permissions = listOf(CAMERA))
        TestApps.install("com.loc.both", permissions = listOf(INTERNET, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
        for (i in 1..4) {
            TestApps.install("com.loc.c$i", permissions = listOf(ACCESS_COARSE_LOCATION))
            TestApps.install("com.loc.f$i", permissions = listOf(ACCESS_FINE_LOCATION))
        }
    }

    @Test
    fun recentLocationGridShowsUpToEightLocationAppsAndOpensAppDetails() {
        installLocationApps()
        val main = startApp().get()
        val grid = rows(main.requireViewById(R.id.rvRecentLocation))
        val names = grid.map { it.requireViewById<TextView>(R.id.tvAppNameDashBoard).text.toString() }
        // Eight of the nine are shown, with no repeats and none from outside the location set.
        assertEquals(8, names.size)
        assertEquals(names, names.distinct())
        assertEquals(emptyList<String>(), names - locationApps.toSet())

        // A cell click opens the system details page for that cell's package.
        grid[0].requireViewById<View>(R.id.llAppListDashBoard).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals(Uri.parse("package:${names[0]}"), details.data)
    }

    @Test
    fun recreatedHomeViewShowsEachCardAndAppOnceAndHidesTheUnservedBanner() {
        TestApps.install("com.loc.one", permissions = listOf(ACCESS_FINE_LOCATION))
        val main = startApp().get()
        val home = home(main)
        // Detaching and reattaching rebuilds the view on the same fragment instance; the counts
        // that follow show earlier data is not added twice.
        main.supportFragmentManager.beginTransaction().detach(home).commitNow()
        main.supportFragmentManager.beginTransaction().attach(home).commitNow()
        settle(main, home)
        assertEquals(5, main.requireViewById<ViewPager2>(R.id.vpPermissionOption).adapter!!.itemCount)
        assertEquals(1, rows(main.requireViewById(R.id.rvRecentLocation)).size)
        // The adLayout container stays hidden throughout.
        assertEquals(View.GONE, main.requireViewById<View>(R.id.adLayout).visibility)
    }

    @Test
    fun seeAllListsEveryLocationApp() {
        installLocationApps()
        val main = startApp().get()
        main.requireViewById<View>(R.id.tvRecentLocationSeeAll).performClick()
        assertEquals("Recent Location Requests" to locationApps.sorted(), openList(shadowOf(main).nextStartedActivity))
    }

    @Test
    fun permissionCardsListTheAppsRequestingTheirPermissions() {
        // One package per permission; READ_SMS has no card of its own, and INTERNET falls under
        // the Wifi card.
        val apps = mapOf(
            "p.fine" to ACCESS_FINE_LOCATION, "p.coarse" to ACCESS_COARSE_LOCATION,
            "p.rcal" to READ_CALENDAR, "p.wcal" to WRITE_CALENDAR, "p.cam" to CAMERA,
            "p.rcon" to READ_CONTACTS, "p.wcon" to WRITE_CONTACTS, "p.net" to INTERNET, "p.sms" to READ_SMS,
        )
        apps.forEach { (pkg, perm) -> TestApps.install(pkg, permissions = listOf(perm)) }
        // p.multi must appear once under Calendar despite asking for both calendar permissions,
        // once under Camera, and under no other card.
        TestApps.install("p.multi", permissions = listOf(READ_SMS, READ_CALENDAR, WRITE_CALENDAR, CAMERA))
        val expected = listOf(
            "Location" to listOf("p.coarse", "p.fine"),
            "Calendar" to listOf("p.multi", "p.rcal", "p.wcal"),
            "Camera" to listOf("p.cam", "p.multi"),
            "Contacts" to listOf("p.rcon", "p.wcon"),
            "Wifi" to listOf("p.net"),
        )
        val main = startApp().get()
        assertEquals(5, main.requireViewById<TabLayout>(R.id.tabPermissionOption).tabCount)
        val pager = main.requireViewById<ViewPager2>(R.id.vpPermissionOption)
        @Suppress("UNCHECKED_CAST")
        val cards = pager.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so each card is
        // created, bound and clicked by hand to capture the intent it sends.
        val shown = (0 until cards.itemCount).map { position ->
            val card = cards.createViewHolder(pager.getChildAt(0) as RecyclerView, 0)
            cards.bindViewHolder(card, position)
            card.itemView.performClick()
            openList(shadowOf(main).nextStartedActivity)
        }
        assertEquals(expected, shown)
    }

    @Test
    fun blockedSummaryFollowsTheBlockedRowsOnEveryResume() {
        // This class has no FreshDb rule, so the table is emptied here; z.pkg stays unblocked and
        // must never be named.
        BlockDb.reset()
        val dao = AppDatabase.getDatabase(app).appUsageDao()
        runBlocking { dao.insertAppSettings(AppSettingsDataModel(0, "z.pkg", "Z", 0)) }
        val controller = startApp()
        val expected = listOf(
            "No app is blocked yet.",
            "A app is blocked.",
            "A, B apps are blocked.",
            "A, B, C apps are blocked.",
            "A, B, C and more apps are blocked.",
        )
        val shown = expected.indices.map { n ->
            if (n > 0) runBlocking { dao.insertAppSettings(AppSettingsDataModel(0, "pkg$n", "ABCD"[n - 1].toString(), 1)) }
            // The summary is reread on resume, so pausing and resuming is enough to refresh it.
            controller.pause().resume()
            settle(home(controller.get()))
            controller.get().requireViewById<TextView>(R.id.tvBlockAppText).text.toString()
        }
        assertEquals(expected, shown)
    }

    @Test
    fun addBlockCardAsksForOverlayPermissionThenOpensBlockedApps() {
        val controller = startApp()
        val main = controller.get()
        val card = main.requireViewById<View>(R.id.llAddBlockApp)

        // Without overlay permission the card opens the system overlay settings, and coming back
        // without granting opens nothing.
        card.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).nextStartedActivity.action)
        controller.pause().resume()
        assertNull(shadowOf(main).nextStartedActivity)

        card.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).nextStartedActivity.action)
        // Once granted, the resume after the settings visit opens the blocked list, and only once,
        // as the second resume shows.
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        assertEquals(BlockedAppListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        controller.pause().resume()
        assertNull(shadowOf(main).nextStartedActivity)

        // With the permission already held, the card opens the list straight away.
        card.performClick()
        assertEquals(BlockedAppListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
