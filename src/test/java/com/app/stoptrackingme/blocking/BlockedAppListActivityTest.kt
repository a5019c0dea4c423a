/*
 * Holds the database helpers shared by all blocking tests and checks the blocked-apps list screen.
 * FreshDb runs BlockDb.reset around each test, which closes and clears Room's singleton and
 * deletes the database file, so each test begins with an empty table. The screen seeds the table
 * with every launchable app on first run, lists only rows whose isPause is 1, unblocks a row on
 * tap and stops StopAppService when none remain. Its floating button opens the picker once usage
 * access is granted, and an OK result from the picker makes it reload.
 */
package com.app.stoptrackingme.blocking

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import com.app.stoptrackingme.R
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.activities.BlockListAppActivity
import com.app.stoptrackingme.activities.BlockedAppListActivity
import com.app.stoptrackingme.database.AppDatabase
import com.app.stoptrackingme.database.AppSettingsDataModel
import com.app.stoptrackingme.trackapp.StopAppService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A fresh app table around each test (the database is a process-wide singleton). */
class FreshDb : ExternalResource() {
    /**
     * Resetting before and after means a failing test cannot leave rows or an open connection
     * behind for the next one.
     */
    override fun before() = BlockDb.reset()
    override fun after() = BlockDb.reset()
}

/** Rows of the app table, and the rows a RecyclerView shows. */
internal object BlockDb {
    val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getDatabase(app).appUsageDao()

    fun reset() {
        // The singleton field is reached by reflection; the old instance is closed before it is
        // dropped, so its connection does not stay open on a deleted file.
        val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
        app.deleteDatabase("app_database")
    }

    /**
     * The fourth value is read back as isPause, where 1 means blocked and 0 means not.
     */
    fun add(pkg: String, name: String, paused: Int) =
        runBlocking { dao.insertAppSettings(AppSettingsDataModel(0, pkg, name, paused)) }

    /**
     * runBlocking on Dispatchers.IO keeps the query off the main thread, where Room refuses
     * blocking queries by default.
     */
    fun rows(): List<AppSettingsDataModel> = runBlocking(Dispatchers.IO) {
        dao.getAppSettingsLists(SimpleSQLiteQuery("SELECT * FROM AppSettingsData"))
    }

    fun setPaused(pkg: String, paused: Int) = runBlocking(Dispatchers.IO) {
        // Arguments bind in order, so paused fills isPause and pkg fills the WHERE clause.
        dao.updateUsage(SimpleSQLiteQuery("UPDATE AppSettingsData SET isPause = ? WHERE packageName = ?", arrayOf(paused, pkg)))
    }

    /**
     * Both read the rows the RecyclerView has laid out, so they report what the adapter shows, not
     * what the table holds.
     */
    fun names(rv: RecyclerView) = TestApps.rows(rv).map { it.requireViewById<TextView>(R.id.appName).text.toString() }
    fun checks(rv: RecyclerView) = TestApps.rows(rv).map { it.requireViewById<CheckBox>(R.id.checkBlockApp).isChecked }
}

@RunWith(RobolectricTestRunner::class)
class BlockedAppListActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val db = FreshDb()

    /**
     * Returns the controller rather than the activity so tests can pause and resume it.
     */
    private fun launch() = Robolectric.buildActivity(
        BlockedAppListActivity::class.java, Intent(app, BlockedAppListActivity::class.java)
    ).setup()

    private fun BlockedAppListActivity.list() = requireViewById<RecyclerView>(R.id.rvBlockedApp)
    private fun BlockedAppListActivity.empty() = requireViewById<TextView>(R.id.tvBlockedApp)

    @Test
    fun firstRunStoresEveryLaunchableAppOnceAndShowsEmptyText() {
        TestApps.install("com.alpha", "Alpha", launchable = true)
        // Thirty launchable apps in all make the first-run seeding handle more than a handful of
        // rows.
        val others = (1..29).map { "com.app$it" }
        others.forEach { TestApps.install(it, launchable = true) }
        // com.hidden is installed without a launcher entry, so seeding must skip it.
        TestApps.install("com.hidden", "Hidden")
        val first = launch().get()
        // This app's own package is expected too, because it is launchable in the test
        // environment.
        val expected = listOf(app.packageName, "com.alpha") + others
        // Seeding and the empty text both finish in the background, so the test waits for both.
        TestApps.waitUntil {
            BlockDb.rows().map { it.packageName }.containsAll(expected) &&
                first.empty().visibility == View.VISIBLE
        }
        assertEquals("No app is blocked yet.", first.empty().text.toString())
        assertEquals(View.GONE, first.list().visibility)
        val stored = BlockDb.rows()
        assertEquals(expected.sorted(), stored.map { it.packageName }.sorted())
        assertEquals("Alpha", stored.single { it.packageName == "com.alpha" }.appName)
        // Every seeded row starts unblocked, which is why the list is hidden and the empty text
        // shown.
        assertTrue(stored.all { it.isPause == 0 })

        // A second launch after a new install must not seed again: the table stays equal to the
        // first snapshot, and com.later is not added.
        TestApps.install("com.later", "Later", launchable = true)
        val second = launch().get()
        // mProgressDialog covers the load; once it hides, the loop below gives any late background
        // write time to land before the comparison.
        TestApps.waitUntil { !second.mProgressDialog!!.isShowing }
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(stored, BlockDb.rows())
    }

    @Test
    fun listsBlockedAppsAndTapUnblocksUntilServiceStops() {
        BlockDb.add(app.packageName, "Me", 0)
        BlockDb.add("com.alpha", "Alpha", 1)
        BlockDb.add("com.beta", "Beta", 1)
        BlockDb.add("com.gamma", "Gamma", 0)
        val screen = launch().get()
        TestApps.waitUntil { screen.list().adapter != null }
        // Only rows with isPause 1 are listed, in insertion order, so Me and Gamma are left out.
        assertEquals(listOf("Alpha", "Beta"), BlockDb.names(screen.list()))
        assertEquals(View.GONE, screen.empty().visibility)
        // Rows on this screen hide their checkbox; a tap acts on the whole row.
        assertEquals(View.GONE, TestApps.rows(screen.list())[0].requireViewById<View>(R.id.checkBlockApp).visibility)

        // The table is held while the tap starts its work; the rows the adapter holds change on
        // the main thread only, not while the test waits.
        val table = AppDatabase.getDatabase(app).openHelper.writableDatabase
        table.beginTransaction()
        TestApps.rows(screen.list())[0].performClick()
        Thread.sleep(100)
        table.endTransaction()
        Thread.sleep(300)
        assertEquals(2, screen.list().adapter!!.itemCount)
        var started: Intent? = null
        // Beta is still blocked after Alpha is cleared, so the service is started, not stopped.
        TestApps.waitUntil { started = shadowOf(app).nextStartedService; started != null }
        assertEquals(StopAppService::class.java.name, started!!.component!!.className)
        assertEquals(listOf("Beta"), BlockDb.names(screen.list()))
        assertNull(shadowOf(app).nextStoppedService)

        TestApps.rows(screen.list())[0].performClick()
        TestApps.waitUntil { screen.empty().visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.list().visibility)
        // Clearing the last blocked row stops the service and swaps the list for the empty text.
        assertEquals(StopAppService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(BlockDb.rows().all { it.isPause == 0 })
    }

    @Test
    fun buttonOpensPickerWithUsageAccessElseSettingsAndReloadsOnResultOk() {
        BlockDb.add(app.packageName, "Me", 0)
        BlockDb.add("com.alpha", "Alpha", 0)
        val appOps = app.getSystemService(AppOpsManager::class.java)
        // The shadow sets the usage-stats mode that the screen checks before opening the picker.
        fun usageAccess(mode: Int) = shadowOf(appOps)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
        usageAccess(AppOpsManager.MODE_IGNORED)
        val controller = launch()
        val screen = controller.get()
        TestApps.waitUntil { screen.empty().visibility == View.VISIBLE }
        val fab = screen.requireViewById<View>(R.id.fabBlockAppList)

        // Without usage access the button sends the user to the system settings page instead.
        fab.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // Access was granted while away, so the next resume opens the picker by itself, and only
        // once, as the second resume shows.
        controller.pause().resume()
        val picker = shadowOf(screen).nextStartedActivity
        assertEquals(BlockListAppActivity::class.java.name, picker.component!!.className)
        controller.pause().resume()
        assertNull(shadowOf(screen).nextStartedActivity)

        fab.performClick()
        assertEquals(BlockListAppActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // The flag is changed outside the screen; only the OK result makes it reload and show
        // Alpha.
        BlockDb.setPaused("com.alpha", 1)
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent())
        TestApps.waitUntil { screen.list().visibility == View.VISIBLE }
        assertEquals(listOf("Alpha"), BlockDb.names(screen.list()))
        assertFalse(screen.empty().visibility == View.VISIBLE)

        BlockDb.add("com.beta", "Beta", 1)
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent())
        // A read is not held up by the table, so the rows may already be new here, but they do
        // not change while the test waits.
        val shown = screen.list().adapter!!.itemCount
        Thread.sleep(300)
        assertEquals(shown, screen.list().adapter!!.itemCount)
        // Beta appears once the reload ends, after the Alpha row.
        TestApps.waitUntil { screen.list().adapter!!.itemCount == 2 }
        assertEquals(listOf("Alpha", "Beta"), BlockDb.names(screen.list()))
    }
}
