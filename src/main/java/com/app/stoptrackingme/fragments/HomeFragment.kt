/*
 * Builds the home screen, which has a banner ad, a horizontal pager of five permission categories,
 * a grid of apps that request location, and a line naming the blocked apps. onCreateView creates
 * the ad view and delays the ad load until the container's first layout. onViewCreated starts a
 * background scan of the packages from getDataParser() and wires the buttons, pager and tabs. Each
 * onResume reruns the blocked-app query and may finish a pending overlay-permission flow. State
 * shared between these callbacks: appList, filled by the scan; restrictedAppList, filled by the
 * query; and isPermissionCheck, which carries the permission flow across the trip to system
 * settings.
 */
package com.app.stoptrackingme.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.viewpager2.widget.ViewPager2
import com.app.stoptrackingme.R
import com.app.stoptrackingme.activities.BlockedAppListActivity
import com.app.stoptrackingme.activities.PermissionAppActivity
import com.app.stoptrackingme.adapter.AppListClick
import com.app.stoptrackingme.adapter.DashBoardAppListAdapter
import com.app.stoptrackingme.adapter.PermissionListOptionAdapter
import com.app.stoptrackingme.database.AppDatabase
import com.app.stoptrackingme.database.AppSettingsDataModel
import com.app.stoptrackingme.database.AppUsageDao
import com.app.stoptrackingme.databinding.FragmentHomeBinding
import com.app.stoptrackingme.trackapp.TrackUtils
import com.app.stoptrackingme.utils.Models
import com.app.stoptrackingme.utils.ZoomOutPageTransformer
import com.app.stoptrackingme.utils.executeAsyncTask
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.tabs.TabLayoutMediator

/**
 * As AppListClick it receives taps from the location grid's adapter, handled in onAppListClick.
 */
class HomeFragment : BaseFragment(), AppListClick {

    companion object {
        fun newInstance() = HomeFragment()
    }

    private lateinit var homeBinding: FragmentHomeBinding
    /**
     * Filled by getAppList inside the background task and read only in onPostExecute; onPreExecute
     * clears it so a new scan does not append to an old one.
     */
    private val appList = mutableListOf<Models.AppPackageList>()
    private var permissionOptionList = mutableListOf<Models.PermissionOptionList>()
    /**
     * Set only when the user is sent to the overlay-permission settings; onResume reads it once
     * and resets it.
     */
    private var isPermissionCheck = false
    /**
     * Replaced on every updateDataBase run.
     */
    lateinit var query: SimpleSQLiteQuery
    /**
     * Column name spliced into the query text, so only rows where this column equals 1 count as
     * blocked.
     */
    private var key = "isPause"
    /**
     * A new instance is made in each onCreateView and destroyed in onDestroyView.
     */
    private lateinit var adView: AdManagerAdView

    private var initialLayoutComplete = false
    /**
     * Cleared and refilled on each query and read by the same task's onPostExecute.
     */
    private val restrictedAppList: ArrayList<AppSettingsDataModel> = ArrayList()
    /**
     * Looked up again on every access and uses requireContext, so it works only while the fragment
     * is attached; updateDataBase calls it from the background block.
     */
    private val repository: AppUsageDao
        get() = AppDatabase.getDatabase(requireContext()).appUsageDao()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        homeBinding = FragmentHomeBinding.inflate(inflater, container, false)

        adView = AdManagerAdView(requireContext())
        homeBinding.adViewContainerMain.addView(adView)
        // A global layout listener fires on every layout pass. The flag makes loadBanner run only
        // once per view, and only after the first layout, when the container has a measured width
        // for getAdSize.
        initialLayoutComplete = false
        homeBinding.adViewContainerMain.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grid stays empty until this task finishes; the pager below is set up right away.
        getLocationAppList()

        // When the permission is missing, the flag makes onResume open the blocked-app list on
        // return, but only if the permission was granted in the meantime.
        homeBinding.llAddBlockApp.setOnClickListener {
            if (TrackUtils.checkServicePermission(requireActivity())) {
                startActivity(Intent(activity, BlockedAppListActivity::class.java))
            } else {
                isPermissionCheck = true
                requireActivity().startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
            }
        }

        // Puts the location string in both extras; the pager listener likewise sends the tapped
        // title as both title and permission type.
        homeBinding.tvRecentLocationSeeAll.setOnClickListener {
            startActivity(Intent(requireActivity(), PermissionAppActivity::class.java)
                .putExtra("title", getString(R.string.recent_location_requests))
                .putExtra("permissionType", getString(R.string.location))
            )
        }

        // Each new view fills the list from empty.
        permissionOptionList.clear()
        // Five options, each with a title, a description, a coloured background shape and an icon;
        // the !! throws if either drawable cannot be resolved.
        permissionOptionList.add(
            Models.PermissionOptionList(
                getString(R.string.location),
                "Find out who is tracking your Location",
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_shape_blue
                )!!,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_location
                )!!
            )
        )
        permissionOptionList.add(
            Models.PermissionOptionList(
                getString(R.string.calender),
                "Find out who have an access of your calender",
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_shape_pink
                )!!,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_calender
                )!!
            )
        )
        permissionOptionList.add(
            Models.PermissionOptionList(
                getString(R.string.camera),
                "Find out who have an access of your camera and photo",
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_shape_blue
                )!!,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_camera
                )!!
            )
        )
        permissionOptionList.add(
            Models.PermissionOptionList(
                getString(R.string.contacts),
                "Find out who have an access of your Contacts",
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_shape_green
                )!!,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_contacts
                )!!
            )
        )
        permissionOptionList.add(
            Models.PermissionOptionList(
                getString(R.string.wifi),
                "Find out who have an access of your wifi",
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_shape_yellow
                )!!,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_round_wifi
                )!!
            )
        )
        val listener = object : PermissionListOptionAdapter.PermissionOptionClickListener {
            override fun onPermissionOptionClick(title: String) {
                startActivity(
                    Intent(
                        requireActivity(),
                        PermissionAppActivity::class.java
                    ).putExtra("title", title)
                        .putExtra("permissionType", title)
                )
            }
        }
        val permissionListOptionAdapter =
            PermissionListOptionAdapter(permissionOptionList, listener)
        homeBinding.vpPermissionOption.apply {
            adapter = permissionListOptionAdapter
            // Set to the page count (5) so every page stays built and is not recreated while
            // swiping.
            offscreenPageLimit = permissionOptionList.size
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            setPageTransformer(ZoomOutPageTransformer())
        }

        // The tabs get empty text and serve only as position markers for the pager.
        TabLayoutMediator(
            homeBinding.tabPermissionOption,
            homeBinding.vpPermissionOption
        ) { tab, position ->
            tab.text = ""
        }.attach()

    }

    /**
     * Runs once per view, from the layout listener. The listener shows adLayout only after an ad
     * loads and hides it on failure; the other callbacks do nothing.
     */
    private fun loadBanner() {
        adView.adUnitId = resources.getString(R.string.banner_home_id)
        // The adaptive size is offered first, with the standard BANNER size as a second size the
        // server may fill.
        adView.setAdSizes(getAdSize(), AdSize.BANNER)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                homeBinding.adLayout.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                homeBinding.adLayout.visibility = View.GONE
            }

            override fun onAdOpened() {

            }

            override fun onAdClicked() {

            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdImpression() {

            }
        }
        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner. For example, a
     * container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392
     * dp.
     */
    fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = homeBinding.adViewContainerMain.width.toFloat()
        // A width of 0 means the container has not been measured yet, so the full screen width is
        // used.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    override fun onResume() {
        super.onResume()
        // The ad view is paused and resumed with the fragment, and destroyed with its view, so it
        // does not keep refreshing in the background.
        adView.resume()
        // Runs only on the first resume after the overlay settings trip; a later resume does not
        // reopen the list.
        if (isPermissionCheck) {
            isPermissionCheck = false
            if (TrackUtils.checkServicePermission(requireActivity())) {
                startActivity(Intent(activity, BlockedAppListActivity::class.java))
            }
        }
        // Runs on every resume, so the summary reflects blocking changes made while the fragment
        // was not visible.
        updateDataBase()
    }

    override fun onPause() {
        super.onPause()
        adView.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adView.destroy()
    }

    /**
     * Loads the rows flagged by key on a background thread, then sets the summary text. With no
     * rows it shows the something_block string. With 1 to 3 rows it lists every name; with 4 rows
     * A, B, C, D it reads "A, B, C and more apps are blocked."
     */
    private fun updateDataBase() {
        lifecycleScope.executeAsyncTask(
            onPreExecute = {
            },
            doInBackground = {
                query = SimpleSQLiteQuery("SELECT * FROM AppSettingsData WHERE $key =1")
                val appSettingsDataModel = repository.getAppSettingsLists(query)
                restrictedAppList.clear()
                restrictedAppList.addAll(appSettingsDataModel)
            },
            onPostExecute = {
                if (restrictedAppList.isEmpty()) {
                    homeBinding.tvBlockAppText.text =
                        getString(R.string.something_block)
                } else when (restrictedAppList.size) {
                    1 -> homeBinding.tvBlockAppText.text =
                        restrictedAppList[0].appName + " app is blocked."
                    2 -> homeBinding.tvBlockAppText.text =
                        restrictedAppList[0].appName + ", " + restrictedAppList[1].appName + " apps are blocked."
                    3 -> homeBinding.tvBlockAppText.text =
                        restrictedAppList[0].appName + ", " + restrictedAppList[1].appName + ", " + restrictedAppList[2].appName + " apps are blocked."
                    else -> {
                        homeBinding.tvBlockAppText.text =
                            restrictedAppList[0].appName + ", " + restrictedAppList[1].appName + ", " +
                                    restrictedAppList[2].appName + " and more apps are blocked."
                    }
                }
            },
        )
    }

    /**
     * Shows the loading dialog from BaseFragment (the !! throws if it is null) and checks each
     * listed package in the background. It then shows the first 8 matches in a 4-column grid, so
     * at most two rows.
     */
    private fun getLocationAppList() {
        lifecycleScope.executeAsyncTask(
            onPreExecute = {
                appList.clear()
                loading!!.show()
            },
            doInBackground = {
                for (i in 0 until getDataParser().nonSystemAppPackageList.size) {
                    getAppList(getDataParser().nonSystemAppPackageList[i])
                }
            },
            onPostExecute = {
                // UI updates after background task completion
                loading!!.hide()
                homeBinding.rvRecentLocation.layoutManager = GridLayoutManager(requireContext(), 4)
                homeBinding.rvRecentLocation.adapter =
                    DashBoardAppListAdapter(appList.take(8), this)
            },
        )
    }

    /**
     * Adds the package to appList if its requested permissions include fine or coarse location.
     * Packages that request no permissions (a null array) are skipped. So are packages the package
     * manager no longer finds, which are logged and ignored.
     */
    private fun getAppList(packageData: Models.AppPackageList) {
        try {
            val requestedPermissions =
                requireActivity().packageManager.getPackageInfo(
                    packageData.packageName,
                    PackageManager.GET_PERMISSIONS
                ).requestedPermissions

            if (requestedPermissions != null) {
                for (i in requestedPermissions.indices) {
                    if (requestedPermissions[i] == "android.permission.ACCESS_FINE_LOCATION" ||
                        requestedPermissions[i] == "android.permission.ACCESS_COARSE_LOCATION"
                    ) {
                        appList.add(
                            Models.AppPackageList(
                                packageData.appName,
                                packageData.appIcon,
                                packageData.packageName
                            )
                        )
                        // Stops at the first location permission, so an app that requests both
                        // fine and coarse location is added only once.
                        return
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the system app-details screen for the tapped package; the "package:" URI names which
     * app to show.
     */
    override fun onAppListClick(appListData: Models.AppPackageList) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + appListData.packageName)
        startActivity(intent)
    }
}
