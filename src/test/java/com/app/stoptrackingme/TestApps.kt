/*
 * Test helpers that shape Robolectric's package manager into a fake device and drive the main
 * looper. install and declareDangerous add packages and permissions, waitUntil and settle loop
 * until background work lands, and rows lays out a RecyclerView to read its rows.
 */
package com.app.stoptrackingme

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.job
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Installs apps and permissions through Robolectric's package manager, as the tests' device.
 */
object TestApps {

    /**
     * A getter, so each call reaches the application of the current test.
     */
    private val packageManager get() = RuntimeEnvironment.getApplication().packageManager

    /**
     * Installs a non-system app requesting [permissions], of which [granted] are granted. A
     * launchable app gets a launcher activity.
     */
    fun install(
        packageName: String,
        label: String = packageName,
        permissions: List<String>? = listOf(),
        granted: Set<String> = setOf(),
        launchable: Boolean = false,
    ) {
        val info = PackageInfo()
        info.packageName = packageName
        info.applicationInfo = ApplicationInfo().also {
            it.packageName = packageName
            it.nonLocalizedLabel = label
        }
        info.requestedPermissions = permissions?.toTypedArray()
        // The flags run parallel to requestedPermissions: for [CAMERA, READ_SMS] with granted
        // {READ_SMS}, they are [0, REQUESTED_PERMISSION_GRANTED]. Null permissions leave both
        // arrays null.
        info.requestedPermissionsFlags = permissions?.map {
            if (it in granted) PackageInfo.REQUESTED_PERMISSION_GRANTED else 0
        }?.toIntArray()
        shadowOf(packageManager).installPackage(info)
        if (launchable) {
            // The launcher activity is named after the package: p.Main for package p.
            val component = ComponentName(packageName, "$packageName.Main")
            shadowOf(packageManager).addActivityIfNotPresent(component)
            shadowOf(packageManager).addIntentFilterForActivity(
                component,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    /**
     * Declares [names] as dangerous permissions, as the platform does.
     */
    fun declareDangerous(vararg names: String) {
        for (name in names) {
            shadowOf(packageManager).addPermissionInfo(PermissionInfo().also {
                it.name = name
                it.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS
            })
        }
    }

    /**
     * Runs the main looper until [condition] holds, while background work of the app goes on.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // idle runs only what is already queued; the sleep below gives background threads time
            // to post more.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // This is a wall-clock deadline: after 10 s, check throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "condition not met within 10 s" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the coroutines the owners launched in their lifecycleScope are done. */
    fun settle(vararg owners: LifecycleOwner) = waitUntil {
        // Only direct children of the scope's job are checked, so a scope that launched nothing
        // counts as settled at once.
        owners.all { owner -> owner.lifecycleScope.coroutineContext.job.children.none { it.isActive } }
    }

    /** Lays out [rv] tall enough for all its rows and returns them by adapter position. */
    fun rows(rv: RecyclerView): List<View> {
        // An exact 1080 by 6000 px measure lets RecyclerView lay out every row that fits. A row
        // beyond that height has no holder, and the !! below throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
