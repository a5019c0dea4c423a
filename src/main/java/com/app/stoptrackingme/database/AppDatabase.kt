/*
 * Room database over the AppSettingsData table, handed out as one shared instance through
 * getDatabase; appUsageDao supplies its queries.
 */
package com.app.stoptrackingme.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [AppSettingsDataModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun appUsageDao(): AppUsageDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Returns the one database of the process, building it on the first call.
         */
        fun getDatabase(context: Context): AppDatabase {
            // The unlocked read returns at once after the first build, and the re-read inside the
            // lock stops two threads from building two databases. The application context is used,
            // so no activity is held by the database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
