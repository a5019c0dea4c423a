/*
 * Declares the queries Room generates code for over AppSettingsData: insert a row, look rows up by
 * package name, and run caller-built SQL for lists and updates.
 */
package com.app.stoptrackingme.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Access to the AppSettingsData table. Only the insert suspends; the rest block, so they must be
 * called off the main thread.
 */
@Dao
interface AppUsageDao {

    /**
     * With an id of 0, Room lets SQLite assign the next row id.
     */
    @Insert
    suspend fun insertAppSettings(model: AppSettingsDataModel)

    /**
     * Returns every row for the package, or an empty list if there is none. Nothing in the entity
     * makes packageName unique.
     */
    @Query("SELECT * FROM AppSettingsData WHERE packageName = :packageName")
    fun checkSettingDataIsAddedOrNot(packageName: String): List<AppSettingsDataModel>

    /**
     * Returns the first row stored for the package, or null if there is none.
     */
    @Query("SELECT * FROM AppSettingsData WHERE packageName = :packageName LIMIT 1")
    fun getAppSettingData(packageName: String): AppSettingsDataModel?

    @RawQuery
    fun getAppSettingsLists(query: SupportSQLiteQuery): List<AppSettingsDataModel>

    /**
     * Runs an UPDATE statement. The statement yields no rows, so the result is always 0.
     */
    @RawQuery
    fun updateUsage(query: SupportSQLiteQuery): Int
}
