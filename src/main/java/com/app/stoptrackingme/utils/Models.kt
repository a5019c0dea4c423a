package com.app.stoptrackingme.utils

import android.graphics.drawable.Drawable

/**
 * Holds the plain list models shown by the adapters.
 */
class Models {

    /**
     * One installed app. The usage fields are only filled on the most-used apps screen.
     */
    data class AppPackageList(
        val appName: String,
        val appIcon: Drawable,
        val packageName: String,
        val usagePercentage: Int = 0,
        val usageDuration: String = ""
    )

    /**
     * One card of the permission options pager on the home screen.
     */
    data class PermissionOptionList(
        val title: String,
        val description: String,
        val optionBackGround: Drawable,
        val appIcon: Drawable
    )
}
