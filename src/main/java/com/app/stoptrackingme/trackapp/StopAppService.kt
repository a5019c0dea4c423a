/*
 * Runs a started and bindable service that registers a listener with AppChecker and, for each
 * reported foreground package, looks up that package's stored settings on an IO coroutine, opening
 * AppBlockActivity in a new task when isPause is 1. Checking begins in onCreate and again in
 * onRebind. onStartCommand only creates the notification channel, posts the notification and
 * promotes the service to foreground, and onDestroy stops the checker. MyBinder gives bound
 * clients the running service instance.
 */
package com.app.stoptrackingme.trackapp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.app.stoptrackingme.R
import com.app.stoptrackingme.activities.AppBlockActivity
import com.app.stoptrackingme.database.AppDatabase
import com.app.stoptrackingme.database.AppUsageDao
import com.app.stoptrackingme.utils.AppConstant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Foreground service that watches which app is in front and opens AppBlockActivity for apps whose
 * stored settings report isPause == 1.
 */
class StopAppService : Service() {

    private val binder: IBinder = MyBinder()
    private val appChecker = AppChecker()
    /**
     * Assigned in onCreate, which Android runs before onStartCommand, so the getString call there
     * can read it.
     */
    private lateinit var context: Context

    /**
     * The getter calls getDatabase on every access, so each lookup fetches the DAO again rather
     * than keeping one in the service.
     */
    private val repository: AppUsageDao
        get() {
            val database = AppDatabase.getDatabase(applicationContext)
            return database.appUsageDao()
        }
    override fun onBind(intent: Intent?): IBinder? = binder

    /**
     * Registers the listener and calls start on the same appChecker again each time a client
     * rebinds.
     */
    override fun onRebind(intent: Intent?) {
        Log.d("onRebind", "onRebind")
        checkAppsInForeground()
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A fresh random id is made on every start command, so repeated starts normally post under
        // differing notification ids.
        val id = UUID.randomUUID().hashCode()
        // These are string resource ids (Int values), not text; createChannel receives the ids.
        val title = R.string.app_name
        val description = R.string.app_name
        AppNotifications.createChannel(
            applicationContext,
            title = title,
            description = description
        )
        val notification = AppNotifications.createNotification(
            applicationContext,
            context.getString(R.string.app_name) + " has blocked application",
            "",
            id
        )
        // Any exception from startForeground is ignored, and the method still returns
        // START_STICKY.
        try {
            startForeground(id, notification)
        } catch (_: Exception) {
        }

        // Ask the system to restart the service if it gets killed.
        return START_STICKY
    }

    override fun onDestroy() {
        appChecker.stop()
        super.onDestroy()
    }

    inner class MyBinder : Binder() {
        fun getService(): StopAppService = this@StopAppService
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        checkAppsInForeground()
    }

    /**
     * The chain sets the listener and a timeout of 2000 before start(context); it reads context,
     * so it must run after onCreate assigns it.
     */
    private fun checkAppsInForeground() {

        appChecker.whenAny(object : AppChecker.Listener {
            override fun onForeground(process: String?) {
                // toString turns a null process into the text "null", which is then looked up like
                // any package name.
                checkAppUsages(process.toString())
            }
        }).timeout(2000).start(context)
    }


    private fun checkAppUsages(process: String) {

        // Each foreground event starts its own IO coroutine, with its own lookup.
        CoroutineScope(Dispatchers.IO).launch {
            // A null result (no stored settings for this package) makes the let block skip, so
            // nothing is shown.
            val localAppUsage = repository.getAppSettingData(process)
            localAppUsage?.let {
                val packageName = it.packageName
                // This one hard-coded package is never blocked, even when its isPause is 1.
                if (packageName == "com.mhk.stoptrackingme")
                    return@let
                if (it.isPause == 1) {
                    // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK
                    // with NEW_TASK clears any existing task before AppBlockActivity opens, and
                    // the blocked package goes along under AppConstant.PACKAGE_NAME.
                    startActivity(
                        Intent(context, AppBlockActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(AppConstant.PACKAGE_NAME, packageName)
                    )
                }
            }
        }
    }

}
