/*
 * Tests getDurationBreakdown, which turns milliseconds into whole hours, minutes and seconds, and
 * isPermissionDangerous, which judges a permission by the protection level the package manager
 * holds.
 */
package com.app.stoptrackingme.screens

import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.content.pm.PermissionInfo
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val utils = AppUtils()

    @Test
    fun durationBreakdown() {
        // 3_723_000 ms is 3723 s, that is 1 h 2 m 3 s; leftover milliseconds are dropped (999
        // gives 0 s) and hours do not wrap at a day (90_061_999 gives 90061 s, 25 h 1 m 1 s).
        for ((millis, text) in listOf(
            0L to "0 h 0 m 0 s",
            999L to "0 h 0 m 0 s",
            3_723_000L to "1 h 2 m 3 s",
            90_061_999L to "25 h 1 m 1 s",
        )) assertEquals(text, utils.getDurationBreakdown(millis))
        assertThrows(IllegalArgumentException::class.java) { utils.getDurationBreakdown(-1) }
    }

    @Test
    fun permissionIsDangerousOnlyByItsBaseProtectionLevel() {
        val app = RuntimeEnvironment.getApplication()
        TestApps.declareDangerous(CAMERA)
        // test.FLAGGED is dangerous with the instant flag on top, so only its base level (the bits
        // under PROTECTION_MASK_BASE) shows that; comparing the whole level with
        // PROTECTION_DANGEROUS would give false.
        for ((name, level) in listOf(INTERNET to PermissionInfo.PROTECTION_NORMAL,
            "test.FLAGGED" to (PermissionInfo.PROTECTION_DANGEROUS or PermissionInfo.PROTECTION_FLAG_INSTANT))) {
            shadowOf(app.packageManager).addPermissionInfo(PermissionInfo().also { it.name = name; it.protectionLevel = level })
        }
        // test.UNKNOWN is never registered, so an unknown name must give false rather than an
        // exception.
        for ((name, dangerous) in listOf(CAMERA to true, INTERNET to false, "test.FLAGGED" to true, "test.UNKNOWN" to false)) {
            assertEquals(name, dangerous, utils.isPermissionDangerous(name, app))
        }
    }
}
