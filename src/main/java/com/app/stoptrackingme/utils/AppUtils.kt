/*
 * Provides stateless helpers, as one injected instance, that classify installed packages and
 * permissions through PackageManager and format a millisecond duration as text.
 */
package com.app.stoptrackingme.utils

import android.app.usage.UsageStats
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUtils @Inject constructor() {


    fun isSystemPackage(pkgInfo: PackageInfo): Boolean {
        // Tests the FLAG_SYSTEM bit; a package whose applicationInfo is null makes the !! throw.
        return pkgInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    fun isNotHiddenApp(context: Context, packageName: String): Boolean {
        val pm = context.packageManager
        // Only packages that have a launch intent with a component count as not hidden.
        return pm.getLaunchIntentForPackage(packageName)?.component != null
    }


    fun isPermissionDangerous(permission: String, context: Context): Boolean {
        return try {
            val pm = context.packageManager
            val permissionInfo = pm.getPermissionInfo(permission, 0)
            // Masking with PROTECTION_MASK_BASE drops extra flag bits, so a dangerous permission
            // that also has flags still gives true; an unknown permission name gives false.
            permissionInfo.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_DANGEROUS
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    fun isAppInfoAvailable(context: Context, usageStats: UsageStats): Boolean {
        return try {
            // The result is discarded; only whether the lookup throws decides the answer.
            context.packageManager.getApplicationInfo(usageStats.packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Negative input throws and zero gives "0 h 0 m 0 s". For 3,725,500 ms the hours are 1,
     * leaving 125,500, then minutes 2, leaving 5,500, then seconds 5, giving "1 h 2 m 5 s".
     * Leftover milliseconds are dropped, and hours are not wrapped at 24.
     */
    fun getDurationBreakdown(millis: Long): String {
        var remainingMillis = millis
        if (remainingMillis < 0) {
            throw IllegalArgumentException("Duration must be greater than zero!")
        }

        val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
        remainingMillis -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis)
        remainingMillis -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)

        return "$hours h $minutes m $seconds s"
    }

    fun getEmojiByUnicode(unicode: Int): String {
        // Character.toChars returns a surrogate pair for code points above 0xFFFF and throws
        // IllegalArgumentException for invalid ones.
        return String(Character.toChars(unicode))
    }

}
