/*
 * Shows a splash screen while it requests an app-open ad and, at the same time, rebuilds the
 * shared list of installed non-system apps that request permissions. Navigation to MainActivity
 * always goes through startActivity. It is reached from the ad's dismiss callback, from its
 * show-failure or load-failure callbacks after 2 s, or from a 14 s timer when no ad has loaded.
 * The flags splashClose, AdLoaded, AppClose and isDestroy are shared between these callbacks and
 * the delayed runnables, and they decide which path may still act. A back press sets AppClose and
 * finishes the activity, so an ad that loads later is not shown.
 */
package com.app.stoptrackingme.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.android.unitmdf.UnityPlayerNative
import com.app.stoptrackingme.R
import com.app.stoptrackingme.databinding.ActivitySplashBinding
import com.app.stoptrackingme.utils.Models
import com.app.stoptrackingme.utils.executeAsyncTask
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import dagger.hilt.android.AndroidEntryPoint
import hm.mod.update.up
import hm.y8.e

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Set only by startActivity; once it is true, neither the fallback timer nor a late-loading ad
     * acts again.
     */
    internal var splashClose = false
    /**
     * Set in onDestroy. The posted runnables are never removed from their Handler, so they check
     * this flag before navigating away from a finished activity.
     */
    internal var isDestroy = false
    private var appOpenAdManager: AppOpenAdManager? = null

    /**
     * True once an ad has loaded; the 14 s timer then leaves navigation to the ad's dismiss or
     * show-failure callbacks.
     */
    internal var AdLoaded = false
    /**
     * Set by the back handler so that an ad arriving after the user has left is not shown.
     */
    internal var AppClose = false
    private lateinit var splashBinding: ActivitySplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        up.process(this)
        e.a(this)
        super.onCreate(savedInstanceState)
        splashBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(splashBinding.root)

        isDestroy = false
        AppClose = false

        appOpenAdManager = AppOpenAdManager()
        // The load starts before the timer is posted, so the ad gets the full 14 s; for example, a
        // load that finishes at 5 s sets AdLoaded, and the timer does nothing at 14 s.
        appOpenAdManager!!.loadAd(this)

        // Move on to the main screen if no ad has loaded in time
        Handler(Looper.getMainLooper()).postDelayed({
            if (!splashClose && !AdLoaded && !isDestroy) {
                startActivity()
            }
        }, 14000)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling the callback first stops a second back press from re-entering this
                    // handler while the activity finishes.
                    isEnabled = false
                    AppClose = true
                    finish()
                }
            },
        )
        refillAppList()
        UnityPlayerNative.Init(this)
    }


    /**
     * Finishing the splash means back from MainActivity does not return here. splashClose keeps an
     * ad that loads later from being shown.
     */
    internal fun startActivity() {
        splashClose = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Clears dataParser.nonSystemAppPackageList and then fills it again through getAppList,
     * launched via executeAsyncTask on lifecycleScope; the last step is empty.
     */
    private fun refillAppList() {
        lifecycleScope.executeAsyncTask(
            {
                dataParser.nonSystemAppPackageList.clear()
            },
            {
                getAppList()
            },
            {
            })
    }

    private fun getAppList() {
        val pm = packageManager
        val apps =
            pm.getInstalledApplications(PackageManager.GET_META_DATA)
        // Every installed application is looked up again with GET_PERMISSIONS, because
        // requestedPermissions is what decides whether it is included.
        for (packageInfo in apps) {
            try {
                val info = pm.getPackageInfo(
                    packageInfo.packageName, PackageManager.GET_PERMISSIONS
                )
                // requestedPermissions is null when an app declares no permissions. Such apps are
                // left out, as are packages that appUtils judges to be system packages.
                if (info.requestedPermissions != null && !appUtils.isSystemPackage(info)) {
                    dataParser.nonSystemAppPackageList.add(
                        Models.AppPackageList(
                            packageInfo.loadLabel(pm).toString(),
                            packageInfo.loadIcon(pm),
                            packageInfo.packageName,
                        )
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A package removed between the listing and this lookup throws here; it is skipped
                // and the loop goes on.
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the loaded ad and its state. As an inner class it sets the activity's AdLoaded flag
     * and calls the activity's startActivity.
     */
    inner class AppOpenAdManager {
        var appOpenAd: AppOpenAd? = null
        var isLoadingAd = false
        var isShowingAd = false

        fun loadAd(context: Context) {
            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, resources.getString(R.string.openAd_id),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        AdLoaded = true

                        // The content callback is set before show, so both dismissal and show
                        // failure lead to navigation.
                        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                appOpenAd = null
                                isShowingAd = false
                                startActivity()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                appOpenAd = null
                                isShowingAd = false
                                // Waits 2 s before leaving; isDestroy prevents navigation from an
                                // activity that is already destroyed.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (!isDestroy) {
                                        startActivity()
                                    }
                                }, 2000)
                            }

                            override fun onAdShowedFullScreenContent() {}
                        }

                        isShowingAd = true
                        // The ad is shown only while the splash is still open and the user has not
                        // left with back; otherwise it stays unshown.
                        if (!splashClose && !AppClose) {
                            appOpenAd!!.show(this@SplashActivity)
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        // On a load failure AdLoaded stays false; navigation follows after 2 s
                        // unless the activity has already been destroyed.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isDestroy) {
                                startActivity()
                            }
                        }, 2000)
                    }
                },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Read by the delayed runnables posted above.
        isDestroy = true
    }
}
