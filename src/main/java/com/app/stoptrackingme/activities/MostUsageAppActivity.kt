/*
 * Shows how long apps were in the foreground over a chosen period and lets the user open an app's
 * system settings page. onCreate sets up the toolbar and a period toggle, and loads today's data.
 * Each load goes through getAppListUsage, which clears appUsageList, works out a start time,
 * queries aggregated usage stats up to now, and hands them to showAppsUsage. showAppsUsage ranks
 * the stats, builds one Models.AppPackageList row per app and binds a new adapter over the shared
 * list. Row taps come back through onAppListClick.
 */
package com.app.stoptrackingme.activities

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.stoptrackingme.R
import com.app.stoptrackingme.adapter.AppListClick
import com.app.stoptrackingme.adapter.MostUsageAppAdapter
import com.app.stoptrackingme.databinding.ActivityMostUsageAppBinding
import com.app.stoptrackingme.utils.AppConstant
import com.app.stoptrackingme.utils.Models
import com.app.stoptrackingme.utils.executeAsyncTask
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class MostUsageAppActivity : Hilt_MostUsageAppActivity(), AppListClick {

    /**
     * Rows for the current period. The pre-execute step of each load clears this list and
     * showAppsUsage fills it. The adapter is handed this same list object rather than a copy.
     */
    private val appUsageList: MutableList<Models.AppPackageList> = ArrayList()

    private var animation: LayoutAnimationController? = null

    private lateinit var mostUsageAppBinding: ActivityMostUsageAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mostUsageAppBinding = ActivityMostUsageAppBinding.inflate(layoutInflater)
        setContentView(mostUsageAppBinding.root)
        setSupportActionBar(mostUsageAppBinding.tbMostUsageApp.toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mostUsageAppBinding.tbMostUsageApp.toolBar.title = getString(R.string.most_usages_app)
        mostUsageAppBinding.tbMostUsageApp.toolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        mostUsageAppBinding.tvMostUsagePercent.text = getString(R.string.today)

        // Cycles the period: today -> last 7 days -> last 15 days -> today
        mostUsageAppBinding.tvMostUsagePercent.setOnClickListener {
            // Matches the label's visible text against the three period strings. Text that matches
            // none of them leaves the click with no effect.
            when (mostUsageAppBinding.tvMostUsagePercent.text.toString()) {
                getString(R.string.today) -> {
                    mostUsageAppBinding.tvMostUsagePercent.text = getString(R.string.last_7_days)
                    getAppListUsage(getString(R.string.last_7_days))
                }
                getString(R.string.last_7_days) -> {
                    mostUsageAppBinding.tvMostUsagePercent.text = getString(R.string.last_15_day)
                    getAppListUsage(getString(R.string.last_15_day))
                }
                getString(R.string.last_15_day) -> {
                    mostUsageAppBinding.tvMostUsagePercent.text = getString(R.string.today)
                    getAppListUsage(getString(R.string.today))
                }
            }
        }

        // The first load always uses today, which matches the label set above.
        getAppListUsage(getString(R.string.today))
    }

    private fun getAppListUsage(type: String) {
        // The list is cleared and the loader shown before the query runs. The query's result list
        // is then passed to showAppsUsage, and the loader is hidden only after the rows are bound.
        lifecycleScope.executeAsyncTask(onPreExecute = {
            appUsageList.clear()
            showLoader()
        }, doInBackground = {
            val usm = this.getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager
            val startTime: Long
            if (type == getString(R.string.today)) {
                // Builds today's local midnight, so "today" counts only time used since 00:00, not
                // the last 24 hours.
                val today = Calendar.getInstance()
                today[Calendar.HOUR_OF_DAY] = 0
                today[Calendar.MINUTE] = 0
                today[Calendar.SECOND] = 0
                today[Calendar.MILLISECOND] = 0
                startTime = today.timeInMillis
            } else if (type == getString(R.string.last_7_days)) {
                val last7Days = Calendar.getInstance()
                last7Days[Calendar.HOUR_OF_DAY] = 0
                last7Days[Calendar.MINUTE] = 0
                last7Days[Calendar.SECOND] = 0
                last7Days[Calendar.MILLISECOND] = 0
                // Moves the midnight start back six days, so the range covers today and the six days
                // before it.
                last7Days.add(Calendar.DAY_OF_YEAR, -6)
                startTime = last7Days.timeInMillis
            } else {
                // 15 days is 1,296,000,000 ms before the current instant, not aligned to midnight.
                startTime = System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(15, TimeUnit.DAYS)
            }

            val stats = usm.queryAndAggregateUsageStats(startTime, System.currentTimeMillis())
            val usageStats: MutableList<UsageStats> = ArrayList()
            usageStats.addAll(stats.values)
            return@executeAsyncTask usageStats
        }, onPostExecute = { result: MutableList<UsageStats> ->
            showAppsUsage(result)
            hideLoader()
        })
    }

    private fun showAppsUsage(usageStatsList: List<UsageStats>) {
        Collections.sort<UsageStats>(usageStatsList, Comparator.comparingLong { e -> e.totalTimeInForeground })

        // This total includes every queried entry, even those dropped later. For that reason the
        // shown percentages can add up to less than 100.
        val totalTime = usageStatsList.stream().map { usageStats -> usageStats.totalTimeInForeground }
            .mapToLong { i -> i }.sum()

        for (i in usageStatsList.indices) {
            try {
                val myUsageStats = usageStatsList[i]
                val data = myUsageStats.packageName
                // getPackageInfo throws NameNotFoundException for a package that is not installed.
                // The catch below then skips that entry and the loop goes on.
                val packageInfo =
                    packageManager.getPackageInfo(data, PackageManager.GET_PERMISSIONS)
                if (packageInfo != null) {
                    var icon: Drawable? = getDrawable(R.drawable.no_image)
                    // Fallback name: last segment of the package name
                    val nameParts = data.split(".").toTypedArray()
                    var appName = nameParts[nameParts.size - 1].trim()
                    // The fallback icon and name are replaced by the installed app's real icon and
                    // label only when this check passes.
                    if (appUtils.isAppInfoAvailable(this@MostUsageAppActivity, myUsageStats)) {
                        val app = packageManager.getApplicationInfo(data, 0)
                        icon = packageManager.getApplicationIcon(app)
                        appName = packageManager.getApplicationLabel(app).toString()
                    }
                    // Entries whose foreground time is not above AppConstant.SECOND_MILLIS get no
                    // row, although their time still counts in totalTime.
                    if (myUsageStats.totalTimeInForeground > AppConstant.SECOND_MILLIS) {

                        val durationBreakdown = appUtils
                            .getDurationBreakdown(myUsageStats.totalTimeInForeground)
                        // Integer division truncates the share. For example, 1,500 ms out of a
                        // 10,000 ms total gives 1,500 * 100 / 10,000 = 15.
                        val percentage =
                            (myUsageStats.totalTimeInForeground * 100 / totalTime).toInt()
                        val appDetails = Models.AppPackageList(
                            appName,
                            icon!!,
                            data,
                            percentage,
                            durationBreakdown
                        )
                        appUsageList.add(appDetails)
                    }
                }

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        // The filtering above keeps the ascending order, so a single reverse is enough to put the
        // largest use first.
        appUsageList.reverse()
        animation = AnimationUtils.loadLayoutAnimation(
            this,
            R.anim.layout_animation_from_bottom
        )
        mostUsageAppBinding.rvMostUsageApp.layoutManager = LinearLayoutManager(this)
        // Each load makes a new adapter over the refilled list, with this activity as its click
        // listener.
        mostUsageAppBinding.rvMostUsageApp.adapter = MostUsageAppAdapter(appUsageList, this)
        mostUsageAppBinding.rvMostUsageApp.layoutAnimation = animation
    }

    /**
     * Opens the system app-details screen for the tapped row's package, using a "package:" URI.
     */
    override fun onAppListClick(appListData: Models.AppPackageList) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:${appListData.packageName}")
        startActivity(intent)
    }
}
