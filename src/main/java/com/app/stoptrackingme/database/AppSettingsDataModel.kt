package com.app.stoptrackingme.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored app. isPause is 1 while the app is blocked and 0 otherwise.
 */
@Entity(tableName = "AppSettingsData")
data class AppSettingsDataModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val packageName: String,
    val appName: String,
    var isPause: Int
)
