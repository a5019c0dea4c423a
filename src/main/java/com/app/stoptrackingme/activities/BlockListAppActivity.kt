/*
 * Lists every row of AppSettingsData and lets the user flip each app's isPause flag between 0 and
 * 1. Loading goes through executeAsyncTask: the loader is shown, rows are read into appList in the
 * background block, then the adapter is built and the loader hidden. On Android 13 and later, a
 * tap first asks for notification permission if it is missing, parking the tapped row in id, model
 * and indexPos until the answer. Each toggle writes the flag, re-reads the rows with isPause = 1,
 * and starts or stops the tracking service from that result.
 */
package com.app.stoptrackingme.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.sqlite.db.SimpleSQLiteQuery
import com.app.stoptrackingme.R
import com.app.stoptrackingme.adapter.OnAdapterClick
import com.app.stoptrackingme.adapter.RestrictedAppsAdapter
import com.app.stoptrackingme.database.AppDatabase
import com.app.stoptrackingme.database.AppSettingsDataModel
import com.app.stoptrackingme.database.AppUsageDao
import com.app.stoptrackingme.databinding.ActivityBlockListAppBinding
import com.app.stoptrackingme.trackapp.TrackUtils
import com.app.stoptrackingme.utils.executeAsyncTask
import com.app.stoptrackingme.viewmodels.AppBlockViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BlockListAppActivity : Hilt_BlockListAppActivity() {

    private lateinit var blockListAppBinding: ActivityBlockListAppBinding
    private val appList = ArrayList<AppSettingsDataModel>()
    private val restrictedAppList = ArrayList<AppSettingsDataModel>()
    var blockAppAdapter: RestrictedAppsAdapter? = null
    /**
     * Column name spliced into the select that decides whether the tracking service keeps running.
     */
    private var key = "isPause"
    /**
     * These three hold the tapped row across the permission dialog; the launcher callback
     * dereferences them with !!, so they must be set before launch.
     */
    var id : Int? = null
    var model : AppSettingsDataModel? = null
    var indexPos : Int? = null
    /**
     * Set on every toggle; onBackPressed reads it to report RESULT_OK to the caller.
     */
    internal var isChanged = false
    @Inject
    lateinit var appBlockViewModel: AppBlockViewModel
   lateinit var query : SimpleSQLiteQuery

    // Toggles the pending item once the notification permission dialog closes, whatever the answer
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        isChanged = true
        doOnClick(id!!,model!!,indexPos!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blockListAppBinding = ActivityBlockListAppBinding.inflate(layoutInflater)
        setContentView(blockListAppBinding.root)
        setSupportActionBar(blockListAppBinding.tbBlockListApp.toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        blockListAppBinding.tbBlockListApp.toolBar.title = getString(R.string.select_n_app)
        blockListAppBinding.tbBlockListApp.toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        getAppDataFromLocal()
    }

    override fun onBackPressed() {
        // RESULT_OK with an empty Intent is set only when a toggle happened; otherwise no result
        // is set here.
        if(isChanged){
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        super.onBackPressed()
    }

    /**
     * Opens the DAO through AppDatabase.getDatabase on each call; both background blocks use it.
     */
    private fun getRepository(): AppUsageDao {
        return AppDatabase.getDatabase(this).appUsageDao()
    }

    private fun getAppDataFromLocal() {
        lifecycleScope.executeAsyncTask(
            { showLoader() }, {
                // A failed read is only printed and appList is left untouched, so on first load
                // the list stays empty.
                try {
                    query = SimpleSQLiteQuery(
                        "SELECT * FROM AppSettingsData"
                    )
                    val appSettingsData = getRepository().getAppSettingsLists(query)
                    appList.clear()
                    appList.addAll(appSettingsData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { result ->

                blockAppAdapter = RestrictedAppsAdapter(appList, object : OnAdapterClick {
                    override fun onClick(model: AppSettingsDataModel, id: Int,indexPos: Int) {
                            // The permission is requested only on API 33 (TIRAMISU) and later,
                            // where POST_NOTIFICATIONS is a runtime permission, and only while it
                            // is not yet granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                ContextCompat.checkSelfPermission(
                                        this@BlockListAppActivity, Manifest.permission.POST_NOTIFICATIONS
                                    ) !=
                                    PackageManager.PERMISSION_GRANTED
                                ) {
                                    this@BlockListAppActivity.id = id
                                    this@BlockListAppActivity.model = model
                                    this@BlockListAppActivity.indexPos = indexPos
                                   requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }else{
                                    isChanged = true
                                    doOnClick(id,model,indexPos)
                                }
                        }
                    }, true)
                blockListAppBinding.rvAllApp.layoutManager = LinearLayoutManager(this)
                blockListAppBinding.rvAllApp.adapter = blockAppAdapter
                hideLoader()
            })
    }

   internal fun doOnClick(id: Int, model: AppSettingsDataModel,indexPos: Int){
       // Flips 0 to 1 and any other value to 0, so isPause 1 becomes 0.
       val active = if (model.isPause == 0) 1 else 0

       // The statement is built by joining two Ints, so active 1 and id 7 give "UPDATE
       // AppSettingsData SET isPause =1 WHERE id =7".
       query = SimpleSQLiteQuery(
           "UPDATE AppSettingsData SET isPause =" + active + " WHERE id =" + id
       )
            updateDataBase(query)

        // The in-memory row and its item view change at once, without waiting for the background
        // write to finish.
        appList[indexPos].isPause = active
        blockAppAdapter!!.notifyItemChanged(indexPos)

    }

    private fun updateDataBase(queryUpdate: SimpleSQLiteQuery){
        // The update runs before the select in the same background block, so the re-read sees the
        // new flag; the result block receives that list.
        lifecycleScope.executeAsyncTask(
            { }, {

                getRepository().updateUsage(queryUpdate)
                val query = SimpleSQLiteQuery(
                    "SELECT * FROM AppSettingsData WHERE " + key + " =1"
                )
                getRepository().getAppSettingsLists(query)


            }, { result ->
                restrictedAppList.clear()
                restrictedAppList.addAll(result)

                // Any row with isPause 1 keeps the service running, and an empty list stops it.
                if(restrictedAppList.isNotEmpty()){
                    TrackUtils.startService(this)
                }else{
                    TrackUtils.stopService(this)
                }

            })

    }
}
