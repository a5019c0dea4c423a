/*
 * Takes the top activity of the most recent task from ActivityManager.getRunningTasks(1), then
 * confirms its package through PackageManager before returning the name.
 */
package com.app.stoptrackingme.trackapp.detectors

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class PreLollipopDetector : Detector {
    override fun getForegroundApp(context: Context?): String? {

        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val foregroundTaskInfo = am.getRunningTasks(1)[0]
        val foregroundTaskPackageName = foregroundTaskInfo.topActivity!!.packageName
        var packageInfo: PackageInfo? = null
        try {
            packageInfo =
                context!!.packageManager?.getPackageInfo(foregroundTaskPackageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // When getPackageInfo throws NameNotFoundException, packageInfo stays null, so the method
        // returns null instead of the top activity's package.
        return packageInfo?.applicationInfo?.packageName

    }
}
