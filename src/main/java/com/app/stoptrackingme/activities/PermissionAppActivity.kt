/*
 * Lists installed non-system apps, filtered either by how many dangerous permissions each has been
 * granted or by whether it requests one chosen permission group, and opens an app's system
 * settings page when a row is tapped. Intent extras pick the mode and filter, and a background
 * task fills appList before a RecyclerView adapter shows it. A banner loads once after the first
 * layout pass, and a single interstitial is shared through a companion object. Back and toolbar
 * navigation both go through showInterstitialAd, so the screen closes either at once or when the
 * interstitial is dismissed or fails to show.
 */
package com.app.stoptrackingme.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.stoptrackingme.R
import com.app.stoptrackingme.adapter.AppListAdapter
import com.app.stoptrackingme.adapter.AppListClick
import com.app.stoptrackingme.databinding.ActivityPermissionAppBinding
import com.app.stoptrackingme.utils.Models.AppPackageList
import com.app.stoptrackingme.utils.executeAsyncTask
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

/**
 * Implements AppListClick so that taps on rows built by AppListAdapter come back to onAppListClick
 * with the tapped entry.
 */
@AndroidEntryPoint
class PermissionAppActivity : Hilt_PermissionAppActivity(), AppListClick {
    /**
     * Cleared before each load, filled on the background step, then handed to the adapter as the
     * same list instance.
     */
    private val appList= mutableListOf<AppPackageList>()
    private lateinit var adView: AdManagerAdView
    var progress: ProgressDialog? = null
    private lateinit var permissionAppBinding: ActivityPermissionAppBinding
    private var animation: LayoutAnimationController?=null
    /**
     * The global layout listener runs on every layout pass, so this flag limits it to one banner
     * load, made once the container has a measured width for adSize.
     */
    private var initialLayoutComplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionAppBinding=ActivityPermissionAppBinding.inflate(layoutInflater)
        setContentView(permissionAppBinding.root)
        setSupportActionBar(permissionAppBinding.tbDashBoard.toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        adView= AdManagerAdView(applicationContext)
        permissionAppBinding.adViewContainerMain.addView(adView)
        permissionAppBinding.adViewContainerMain.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }
        // The interstitial is held in a companion object until an activity is destroyed. A new load
        // starts only when none is held, so repeated launches do not stack requests.
        if(InterstitialAd.mAdManagerInterstitialAd == null){
            InterstitialAd.InterstitialAdLoad(this)
        }
        permissionAppBinding.tbDashBoard.toolBar.title = intent.getStringExtra("title")
        // The toolbar's navigation button takes the same path as the back key, showing the
        // interstitial before finishing.
        permissionAppBinding.tbDashBoard.toolBar.setNavigationOnClickListener {
            showInterstitialAd()
        }
        loadAppList()
    }

    /**
     * Sets the unit id and offers the adaptive size with the standard BANNER size as a second
     * choice. The listener hides adLayout when loading fails and shows it when loading succeeds,
     * so no empty ad area stays on screen.
     */
    private fun loadBanner() {
        adView.adUnitId = resources.getString(R.string.banner_id)
        adView.setAdSizes(adSize, AdSize.BANNER)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdFailedToLoad(adError: LoadAdError) {
                permissionAppBinding.adLayout.visibility = View.GONE
            }

            override fun onAdImpression() {}
            override fun onAdLoaded() {
                permissionAppBinding.adLayout.visibility = View.VISIBLE
            }

            override fun onAdOpened() {}
        }
        val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Turns the container's width from pixels into dp for the adaptive banner. For example, 1080
     * px at density 2.75 gives 392.7, which toInt truncates to 392 dp. A width of 0, meaning the
     * container has not been measured yet, falls back to the full screen width.
     */
    val adSize: AdSize
        get() {
            val display = this@PermissionAppActivity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = permissionAppBinding.adViewContainerMain.width.toFloat()
            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                applicationContext,
                adWidth
            )
        }

    /**
     * Clearing the shared interstitial means the next activity's onCreate sees null and starts a
     * fresh load instead of reusing this one.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The banner view and the interstitial are released when the activity is destroyed.
        adView.destroy()
        InterstitialAd.mAdManagerInterstitialAd = null
    }

    /**
     * Runs the filtering as an async task. The pre-step shows the progress dialog and empties
     * appList, and the post-step hides the dialog and attaches a LinearLayoutManager, an adapter
     * over appList and the bottom-up layout animation. The "isRiskAppList" extra picks risk mode;
     * without it, permission-type mode runs.
     */
    private fun loadAppList(){
        lifecycleScope.executeAsyncTask(
            onPreExecute = {
                mProgressDialog!!.show()
                appList.clear()
            },
            doInBackground = {
                if (intent.hasExtra("isRiskAppList")){
                    // Risk mode handles each non-system package on its own, with a fresh count.
                    for (i in dataParser.nonSystemAppPackageList.indices){
                        try {
                            val packageInfo=packageManager.getPackageInfo(
                                dataParser.nonSystemAppPackageList[i].packageName, PackageManager.GET_PERMISSIONS
                            )
                            // Apps that request no permissions return null here and are skipped
                            // completely, so they do not appear even in the noRisk list.
                            packageInfo.requestedPermissions?.let {
                                // number of dangerous permissions that are granted
                                var count = 0
                                // requestedPermissionsFlags runs in parallel with
                                // requestedPermissions, so index k gives the grant bit for
                                // permission k. Only permissions that are both dangerous and
                                // granted are counted.
                                for (k in it.indices){
                                    if(appUtils.isPermissionDangerous(it[k],this)&&
                                        packageInfo.requestedPermissionsFlags!![k] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0)
                                    {
                                        count+=1
                                    }
                                }
                                // 0 granted dangerous permissions means noRisk, 1 to 4 means
                                // medium, and 5 or more means high. For example, a count of 3 adds
                                // the app only when riskType is "medium". A missing riskType is
                                // null, and null.equals returns false, so nothing is added.
                                if(count==0){
                                    if(intent.getStringExtra("riskType").equals("noRisk")){
                                        appList.add(dataParser.nonSystemAppPackageList[i])
                                    }
                                }else if(count<=4){
                                    if(intent.getStringExtra("riskType").equals("medium")){
                                        appList.add(dataParser.nonSystemAppPackageList[i])
                                    }
                                }else{
                                    if(intent.getStringExtra("riskType").equals("high")){
                                        appList.add(dataParser.nonSystemAppPackageList[i])
                                    }
                                }
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }else{
                    // Permission-type mode gives each package to getAppList, which appends any
                    // match to appList.
                    for (i in dataParser.nonSystemAppPackageList.indices){
                        getAppList(dataParser.nonSystemAppPackageList[i])
                    }
                }
            },
            onPostExecute = {
                mProgressDialog!!.hide()
                animation= AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom)
                permissionAppBinding.rvPermissionAppList.layoutManager = LinearLayoutManager(this)
                permissionAppBinding.rvPermissionAppList.adapter=AppListAdapter(appList,this)
                permissionAppBinding.rvPermissionAppList.layoutAnimation=animation
            })
    }

    /**
     * Checks requested permissions, whether or not they are granted, against the group named by
     * the "permissionType" extra, compared with string resources. A type that matches none of the
     * five resources adds nothing.
     */
    private fun getAppList(packageData: AppPackageList){
        try {
            val packageInfo=packageManager.getPackageInfo(packageData.packageName, PackageManager.GET_PERMISSIONS)
            packageInfo.requestedPermissions?.let {
                // Every branch breaks on its first matching permission, so each app is added at
                // most once even if it requests several permissions in the group.
                for (i in it.indices){
                    if(intent.getStringExtra("permissionType") == getString(R.string.calender)){
                        if(it[i].equals("android.permission.READ_CALENDAR") || it[i].equals("android.permission.WRITE_CALENDAR")){
                            // Adds a new AppPackageList built from the source entry's name, icon
                            // and package, not the source entry itself.
                            appList.add(AppPackageList(packageData.appName,packageData.appIcon,packageData.packageName))
                            break
                        }
                    }else if(intent.getStringExtra("permissionType") == getString(R.string.camera)){
                        if(it[i].equals("android.permission.CAMERA")){
                            appList.add(AppPackageList(packageData.appName,packageData.appIcon,packageData.packageName))
                            break
                        }
                    }else if(intent.getStringExtra("permissionType") == getString(R.string.contacts)){
                        if(it[i].equals("android.permission.READ_CONTACTS") || it[i].equals("android.permission.WRITE_CONTACTS")){
                            appList.add(AppPackageList(packageData.appName,packageData.appIcon,packageData.packageName))
                            break
                        }
                    }else if(intent.getStringExtra("permissionType") == getString(R.string.location)){
                        if(it[i].equals("android.permission.ACCESS_FINE_LOCATION") || it[i].equals("android.permission.ACCESS_COARSE_LOCATION")){
                            appList.add(AppPackageList(packageData.appName,packageData.appIcon,packageData.packageName))
                            break
                        }
                    }else if(intent.getStringExtra("permissionType") == getString(R.string.wifi)){
                        // The wifi filter matches on INTERNET, not on any Wi-Fi state permission.
                        if(it[i].equals("android.permission.INTERNET")){
                            appList.add(AppPackageList(packageData.appName,packageData.appIcon,packageData.packageName))
                            break
                        }
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI naming the app, which opens that
     * app's system info page, where its permissions can be changed.
     */
    override fun onAppListClick(appListData: AppPackageList) {
        val intent= Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data= Uri.parse("package:${appListData.packageName}")
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pause the AdView.
        adView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resume the AdView.
        adView.resume()
    }

    /**
     * The companion keeps one interstitial and its flags for the whole process, shared by every
     * instance of this activity.
     */
    class InterstitialAd {
        companion object {
            var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
            var TAG = "MainActivity"
            var AdDisplayedButton = false
            /**
             * msContext must be an Activity, because the callbacks cast it to check isDestroyed
             * and to call finish. The full-screen callback is attached as soon as the ad loads, so
             * it is in place before show is called.
             */
            fun InterstitialAdLoad(msContext: Context) {
                val adRequest = AdManagerAdRequest.Builder().build()
                AdManagerInterstitialAd.load(
                    msContext,
                    msContext.resources.getString(R.string.interstitial_id),
                    adRequest,
                    object : AdManagerInterstitialAdLoadCallback() {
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

                                    // Dismissal clears the shared ad, because an interstitial is
                                    // shown only once, and then finishes the activity to complete
                                    // the back navigation.
                                    override fun onAdDismissedFullScreenContent() {
                                        Log.d(TAG, "Ad dismissed fullscreen content.")
                                        mAdManagerInterstitialAd = null
                                        (msContext as Activity).finish() // finish activity
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        Log.e(TAG, "Ad failed to show fullscreen content.")
                                        // When showing fails, the reference is cleared and the
                                        // activity finishes as it would without an ad.
                                        mAdManagerInterstitialAd = null
                                        (msContext as Activity).finish()
                                    }

                                    override fun onAdImpression() {
                                        Log.d(TAG, "Ad recorded an impression.")
                                    }

                                    // Only sets AdDisplayedButton and logs. Closing the screen is
                                    // left to the dismiss and failure callbacks.
                                    override fun onAdShowedFullScreenContent() {
                                        AdDisplayedButton = true
                                        Log.d(TAG, "Ad showed fullscreen content.")
                                    }
                                }
                        }

                        // With the reference left null, a later back press finishes the screen at
                        // once without an ad.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.toString())
                            mAdManagerInterstitialAd = null
                        }
                    }

                )
            }
        }
    }

    /**
     * With an ad held, a non-cancelable dialog blocks input for 1500 ms before the ad is shown,
     * and finishing is left to the ad's callbacks. With no ad held, the activity finishes right
     * away.
     */
    private fun showInterstitialAd() {
        if (InterstitialAd.mAdManagerInterstitialAd != null) {
            progress = ProgressDialog(this)
            progress!!.setMessage("Showing ad")
            progress!!.setCancelable(false)
            progress!!.show()

            Handler(Looper.getMainLooper()).postDelayed({
                // Any exception thrown while dismissing the dialog is swallowed, so the ad is
                // still shown afterwards.
                try {
                    if (progress!!.isShowing) {
                        progress!!.dismiss()
                    }
                } catch (e: Exception) {
                }
                // The safe call shows nothing if the shared reference was cleared during the
                // delay, for example by onDestroy.
                InterstitialAd.mAdManagerInterstitialAd?.show(this)
            }, 1500)
        } else {
            finish()
        }
    }

    /**
     * Back is consumed and routed through the interstitial, and the screen closes when the ad is
     * dismissed. Other keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showInterstitialAd()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
