/*
 * Lists the apps whose settings row has the isPause column set to 1 and lets the user flip that
 * flag for each one, while showing a banner ad and an interstitial ad. onCreate first seeds the
 * local table through the view model, then loads the flagged rows into restrictedAppList, which
 * the adapter shares. A tap goes through doOnClick to updateDataBase, which writes the flipped
 * flag, runs the same query again, refills the list in place, and starts or stops the tracking
 * service depending on whether any app is still flagged. The add button opens the picker screen
 * only when usage access is granted; otherwise it sends the user to system settings and checks
 * again in onResume. Leaving through back or the toolbar goes through showInterstitialAd, and the
 * ad callbacks finish the activity when the ad closes.
 */
package com.app.stoptrackingme.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.sqlite.db.SimpleSQLiteQuery
import com.app.stoptrackingme.R
import com.app.stoptrackingme.adapter.OnAdapterClick
import com.app.stoptrackingme.adapter.RestrictedAppsAdapter
import com.app.stoptrackingme.database.AppDatabase
import com.app.stoptrackingme.database.AppSettingsDataModel
import com.app.stoptrackingme.database.AppUsageDao
import com.app.stoptrackingme.databinding.ActivityBlockedListAppBinding
import com.app.stoptrackingme.trackapp.TrackUtils
import com.app.stoptrackingme.utils.executeAsyncTask
import com.app.stoptrackingme.viewmodels.AppBlockViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BlockedAppListActivity : Hilt_BlockedAppListActivity() {
    private lateinit var blockedListAppBinding: ActivityBlockedListAppBinding

    private var restrictAdapter: RestrictedAppsAdapter? = null
    /**
     * Set when the user is sent to the usage access settings screen, so onResume knows the return
     * comes from there and tries once to open the picker.
     */
    private var checkPermission = false

    var progress: ProgressDialog? = null

    @Inject
    lateinit var appBlockViewModel: AppBlockViewModel

    private lateinit var adView: AdManagerAdView
    /**
     * The global layout listener fires on every layout pass. This flag lets only the first pass
     * request the banner, once the container has a measured width for getAdSize.
     */
    private var initialLayoutComplete = false

    lateinit var query: SimpleSQLiteQuery
    /**
     * The list is reloaded only when the picker screen returns RESULT_OK. A cancelled picker
     * leaves the shown list unchanged.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                getBlockedAppList()
            }
        }

    /**
     * Fetched from AppDatabase on each access rather than being held in a field.
     */
    private val repository: AppUsageDao
        get() = AppDatabase.getDatabase(this).appUsageDao()


    class InterstitialAdBlocked {

        // These members live in the companion object, so one interstitial ad is shared by every
        // instance of this activity until an instance is destroyed.
        companion object {
            var TAG = "MainActivity"
            var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
            /**
             * Set to true when the interstitial appears, and this file never sets it back to
             * false.
             */
            var AdDisplayedButton = false

            /**
             * Requests an interstitial for the unit id in resources and stores it in the shared
             * field only when the load succeeds. The context must be an Activity, because the
             * callbacks cast it to one to check isDestroyed and to call finish.
             */
            fun InterstitialAdLoad(msContext: Context) {
                val adRequest = AdManagerAdRequest.Builder().build()
                AdManagerInterstitialAd.load(
                    msContext,
                    msContext.resources.getString(R.string.interstitial_id),
                    adRequest,
                    object : AdManagerInterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.toString())
                            mAdManagerInterstitialAd = null
                        }

                        override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                            Log.d(TAG, "onAdLoaded")
                            // An ad that arrives after its screen is gone is not kept for a later one.
                            if ((msContext as Activity).isDestroyed) return
                            mAdManagerInterstitialAd = interstitialAd
                            mAdManagerInterstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdClicked() {
                                        Log.d(TAG, "Ad was clicked.")

                                    }

                                    // Closing the ad clears the shared reference and finishes the
                                    // activity that loaded it, which completes the exit that
                                    // showInterstitialAd started.
                                    override fun onAdDismissedFullScreenContent() {
                                        Log.d(TAG, "Ad dismissed fullscreen content.")
                                        mAdManagerInterstitialAd = null
                                        (msContext as Activity).finish()
                                    }

                                    // When the ad cannot be shown, the reference is cleared and
                                    // the activity finishes as it would without an ad.
                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        Log.e(TAG, "Ad failed to show fullscreen content.")
                                        mAdManagerInterstitialAd = null
                                        (msContext as Activity).finish()
                                    }

                                    override fun onAdImpression() {
                                        Log.d(TAG, "Ad recorded an impression.")
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        AdDisplayedButton = true
                                        Log.d(TAG, "Ad showed fullscreen content.")
                                    }
                                }
                        }
                    })
            }
        }
    }

    private var restrictedAppList = ArrayList<AppSettingsDataModel>()
    /**
     * This column name is placed into every query here, so listing, toggling and listing again all
     * read and write the same isPause column.
     */
    private var key = "isPause"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blockedListAppBinding = ActivityBlockedListAppBinding.inflate(layoutInflater)
        setContentView(blockedListAppBinding.root)


        /***--------------ads--------------------***/
        adView = AdManagerAdView(applicationContext)
        // The banner view is added here before it has a size. Its ad sizes are set later, in
        // loadBanner.
        blockedListAppBinding.adViewContainerMain.addView(adView)
        blockedListAppBinding.adViewContainerMain.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }
        // A new load starts only when no ad is cached. The cached ad is released in onDestroy, so
        // it always belongs to this instance.
        if (InterstitialAdBlocked.mAdManagerInterstitialAd == null) {
            InterstitialAdBlocked.InterstitialAdLoad(this)
        }
        /***--------------ads--------------------***/

        supportActionBar?.setDisplayShowTitleEnabled(false)
        blockedListAppBinding.tbBlockedListApp.toolBar.title = getString(R.string.blocked_app)
        blockedListAppBinding.tbBlockedListApp.toolBar.setNavigationOnClickListener {
            showInterstitialAd()
        }

        // Seeding runs before the first list query, because getBlockedAppList is first called from
        // this task's post-execute step.
        insertAppList()

        blockedListAppBinding.fabBlockAppList.setOnClickListener {
            // Usage access must be granted before apps can be picked. Without it, the user is sent
            // to the system screen, and checkPermission makes onResume try again.
            if (getGrantStatus()) {
                val intent = Intent(this, BlockListAppActivity::class.java)
                resultLauncher.launch(intent)
            } else {
                checkPermission = true
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                startActivity(intent)
            }
        }

    }

    /**
     * Offers the adaptive size and the standard banner size. The ad layout is hidden when loading
     * fails and shown when an ad loads, so an empty slot takes no space.
     */
    private fun loadBanner() {
        adView.adUnitId = resources.getString(R.string.banner_id)
        adView.setAdSizes(getAdSize(), AdSize.BANNER)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                blockedListAppBinding.adLayout.visibility = View.GONE
            }

            override fun onAdImpression() {
            }

            override fun onAdLoaded() {
                blockedListAppBinding.adLayout.visibility = View.VISIBLE
            }

            override fun onAdOpened() {
            }
        }
        val adRequest = AdManagerAdRequest.Builder().build()

        adView.loadAd(adRequest)
    }

    /**
     * Converts the container width to dp for an anchored adaptive banner. Before layout the
     * container width is 0, so the full screen width is used instead. For example, 1080 px at
     * density 2.75 gives 392.7, which toInt truncates to 392 dp.
     */
    fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = blockedListAppBinding.adViewContainerMain.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(applicationContext, adWidth)
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
        if (checkPermission) {
            checkPermission = false
            // The flag is cleared before the check, so there is only one retry. If access is still
            // missing, the user stays on this screen until tapping the button again.
            if (getGrantStatus()) {
                val intent = Intent(this, BlockListAppActivity::class.java)
                resultLauncher.launch(intent)
            }
        }
    }

    private fun insertAppList() {
        lifecycleScope.executeAsyncTask(
            onPreExecute = {
                showLoader()
            },
            doInBackground = {
                appBlockViewModel.addAllDataToLocal()
            },
            onPostExecute = {
                getBlockedAppList()
            }
        )
    }

    private fun getBlockedAppList() {

        lifecycleScope.executeAsyncTask(
            onPreExecute = {
                showLoader()
            },
            doInBackground = {
                try {
                    // A row counts as blocked when isPause equals 1. If the query throws, the
                    // result is null, and the let block then keeps the previous list contents.
                    val query = SimpleSQLiteQuery("SELECT * FROM AppSettingsData WHERE $key =1")
                    repository.getAppSettingsLists(query)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            },
            onPostExecute = { listData ->
                // The list the adapter holds is refilled here, on the main thread.
                listData?.let {
                    restrictedAppList.clear()
                    restrictedAppList.addAll(it)
                }
                if (restrictedAppList.isNotEmpty()) {
                    blockedListAppBinding.rvBlockedApp.visibility = View.VISIBLE
                    blockedListAppBinding.tvBlockedApp.visibility = View.GONE
                    // Each reload with rows creates a new layout manager and a new adapter instead
                    // of reusing the existing ones.
                    blockedListAppBinding.rvBlockedApp.layoutManager = LinearLayoutManager(this)
                    // The adapter keeps this same list instance, which is why updateDataBase
                    // refills it in place, on the main thread, and only calls notifyDataSetChanged.
                    restrictAdapter = RestrictedAppsAdapter(
                        restrictedAppList,
                        object : OnAdapterClick {
                            override fun onClick(model: AppSettingsDataModel, id: Int, indexPos: Int) {
                                doOnClick(id, model, indexPos)
                            }
                        },
                        false
                    )
                    blockedListAppBinding.rvBlockedApp.adapter = restrictAdapter
                } else {
                    blockedListAppBinding.rvBlockedApp.visibility = View.GONE
                    blockedListAppBinding.tvBlockedApp.visibility = View.VISIBLE
                }
                hideLoader()
            }
        )
    }

    internal fun doOnClick(id: Int, model: AppSettingsDataModel, indexPos: Int) {

        // Flips the flag. A value of 0 becomes 1, and any other value, including 1, becomes 0. The
        // row is chosen by the id passed from the adapter.
        val flag = if (model.isPause == 0) 1 else 0
        query = SimpleSQLiteQuery("UPDATE AppSettingsData SET $key =$flag WHERE id =$id")
        updateDataBase(query)
    }

    /**
     * The update and the reload run in the same background block, so the list shown afterwards
     * reflects the table after the write. Tapping a row sets its flag to 0, so that row drops out
     * of the reloaded list.
     */
    private fun updateDataBase(queryUpdate: SimpleSQLiteQuery) {
        lifecycleScope.executeAsyncTask(
            onPreExecute = {
            },
            doInBackground = {
                repository.updateUsage(queryUpdate)

                val query = SimpleSQLiteQuery("SELECT * FROM AppSettingsData WHERE $key =1")
                repository.getAppSettingsLists(query)

            },
            onPostExecute = { listData ->
                restrictedAppList.clear()
                restrictedAppList.addAll(listData)
                restrictAdapter!!.notifyDataSetChanged()
                if (restrictedAppList.isNotEmpty()) {
                    // Tracking runs only while at least one app is flagged. The service is started
                    // after every update that leaves the list non-empty and stopped when the list
                    // becomes empty.
                    TrackUtils.startService(this@BlockedAppListActivity)
                } else {
                    TrackUtils.stopService(this@BlockedAppListActivity)
                    blockedListAppBinding.rvBlockedApp.visibility = View.GONE
                    blockedListAppBinding.tvBlockedApp.visibility = View.VISIBLE
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        adView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        adView.destroy()
        // Clearing the shared ad here means the next instance's onCreate finds no cached ad and
        // starts a fresh load.
        InterstitialAdBlocked.mAdManagerInterstitialAd = null
    }

    /**
     * When an ad is cached, shows a non-cancelable "Showing ad" dialog, dismisses it after 1500
     * ms, and then shows the ad, whose callbacks finish the activity. With no ad cached, the
     * activity finishes at once.
     */
    private fun showInterstitialAd() {
        if (InterstitialAdBlocked.mAdManagerInterstitialAd != null) {
            progress = ProgressDialog(this)
            progress!!.setMessage("Showing ad")
            progress!!.setCancelable(false)
            progress!!.show()

            Handler(Looper.getMainLooper()).postDelayed({
                // Any exception from dismissing the dialog is swallowed, so the ad can still be
                // shown afterwards.
                try {
                    if (progress != null) {
                        if (progress!!.isShowing) {
                            progress!!.dismiss()
                        }
                    }
                } catch (e: Exception) {

                }


                // The shared ad is checked again after the delay because it may have been cleared
                // meanwhile, for example by onDestroy. If it is gone, nothing is shown and the
                // activity stays open.
                if (InterstitialAdBlocked.mAdManagerInterstitialAd != null) {
                    InterstitialAdBlocked.mAdManagerInterstitialAd!!.show(this)
                }
            }, 1500)


        } else {
            finish()
        }
    }

    /**
     * Back is consumed and handled only through showInterstitialAd, not through the default back
     * behaviour. Other keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showInterstitialAd()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
