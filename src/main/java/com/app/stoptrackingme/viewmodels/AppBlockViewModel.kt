/*
 * Builds a local settings table of installed apps. addAllDataToLocal lists installed applications,
 * checks once whether a fixed package already has a database entry, and launches a separate
 * coroutine insert through the DAO for each app that passes the filters.
 */
package com.app.stoptrackingme.viewmodels

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.stoptrackingme.database.AppDatabase
import com.app.stoptrackingme.database.AppSettingsDataModel
import com.app.stoptrackingme.database.AppUsageDao
import com.app.stoptrackingme.utils.AppUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppBlockViewModel @Inject constructor(
    @ApplicationContext val app: Context,
) : ViewModel() {
    /**
     * Field-injected, so it must be set before addAllDataToLocal runs, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var appUtils: AppUtils
    private fun getRepository(): AppUsageDao =
        AppDatabase.getDatabase(app).appUsageDao()

    /**
     * Each insert runs in viewModelScope and the caller drops the Job, so rows may still be
     * pending after the loop and are cancelled if the ViewModel is cleared.
     */
    private fun addToDataBaseSetting(usage: AppSettingsDataModel): Job {
        return viewModelScope.launch {
            getRepository().insertAppSettings(usage)
        }
    }

    fun addAllDataToLocal() {
        val pm = app.packageManager
        val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        // Settings are only filled in on the first run, while no entry exists for this app yet
        val firstRun = getRepository().checkSettingDataIsAddedOrNot("com.mhk.stoptrackingme")
            .isEmpty()
        for (info in packages) {
            try {
                val packageInfo = pm.getPackageInfo(
                    info.packageName,
                    PackageManager.GET_PERMISSIONS
                )
                // On later runs every package is still looked up, but nothing is inserted.
                if (firstRun &&
                    appUtils.isNotHiddenApp(app, packageInfo.packageName)
                    && packageInfo.packageName != "com.sec.android.app.launcher"
                ) {
                    addToDataBaseSetting(
                        AppSettingsDataModel(
                            0,
                            info.packageName,
                            info.loadLabel(pm).toString(),
                            0
                        )
                    )
                }
            } catch (e: Exception) {
                // A package whose lookup fails is logged and skipped, and the loop continues.
                e.printStackTrace()
            }
        }
    }
}
