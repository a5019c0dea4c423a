package com.app.stoptrackingme.adapter

import com.app.stoptrackingme.database.AppSettingsDataModel

/**
 * Click callback carrying the settings model plus its row id and its position indexPos.
 */
interface OnAdapterClick {
    fun onClick(model: AppSettingsDataModel, id: Int, indexPos: Int)
}
