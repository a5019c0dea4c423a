/*
 * Callback the app-list adapters use to report which entry was tapped.
 */
package com.app.stoptrackingme.adapter

import com.app.stoptrackingme.utils.Models

interface AppListClick {
    fun onAppListClick(appListData: Models.AppPackageList)
}
