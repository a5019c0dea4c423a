package com.app.stoptrackingme.adapter

import com.app.stoptrackingme.database.AppSettingsDataModel

/**
 * Click callback carrying the settings model plus the two indices pos and indexPos.
 */
interface OnAdapterClick {
    fun onClick(model: AppSettingsDataModel, pos: Int, indexPos: Int)
}
