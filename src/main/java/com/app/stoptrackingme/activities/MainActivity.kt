/*
 * Builds the main screen: onCreate inflates the view binding, hands a new HomeFragment to
 * addFragment with the container id, and wires the toolbar, settings button and drawer rows. Each
 * drawer row closes the drawer and opens PermissionAppActivity with the same three extras,
 * differing only in riskType and title. Back presses close an open drawer first and only then ask
 * whether to exit. Because mainBinding is lateinit, onCreate must assign it before any other
 * member of the activity touches it.
 */
package com.app.stoptrackingme.activities

import android.content.Intent
import android.os.Bundle
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import com.app.stoptrackingme.R
import com.app.stoptrackingme.databinding.ActivityMainBinding
import com.app.stoptrackingme.fragments.HomeFragment
import com.app.stoptrackingme.utils.AlertDialogUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Assigned once in onCreate and reused for every toolbar, drawer and header view lookup
     * afterwards.
     */
    private lateinit var mainBinding: ActivityMainBinding
    private lateinit var homeFragment: HomeFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)

        homeFragment = HomeFragment.newInstance()
        addFragment(homeFragment, R.id.container, false)

        mainBinding.mainToolbar.toolbarDrawer.setNavigationOnClickListener {
            mainBinding.drawerLayout.openDrawer(GravityCompat.START)
        }

        mainBinding.mainToolbar.menuSetting.setOnClickListener {
            startActivity(Intent(this, AppSettingActivity::class.java))
        }

        // If the package lookup fails, getCurrentVersion returns an empty string, so the header
        // reads "Version " with nothing after it.
        mainBinding.navigationHeader.txtVersion.text = "Version ${getCurrentVersion()}"

        // The drawer is closed before starting the list screen, so it is already shut when the
        // user navigates back here.
        mainBinding.llHighRisk.setOnClickListener {
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(
                Intent(this, PermissionAppActivity::class.java)
                    .putExtra("isRiskAppList", true)
                    .putExtra("riskType", "high")
                    .putExtra("title", getString(R.string.high_risk_app))
            )
        }

        mainBinding.llMediumRisk.setOnClickListener {
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(
                Intent(this, PermissionAppActivity::class.java)
                    .putExtra("isRiskAppList", true)
                    .putExtra("riskType", "medium")
                    .putExtra("title", getString(R.string.medium_risk_app))
            )
        }

        mainBinding.llNoRisk.setOnClickListener {
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(
                Intent(this, PermissionAppActivity::class.java)
                    .putExtra("isRiskAppList", true)
                    .putExtra("riskType", "noRisk")
                    .putExtra("title", getString(R.string.no_risk_app))
            )
        }
    }

    /**
     * An open drawer consumes the back press, so the exit prompt appears only once the drawer is
     * closed.
     */
    override fun onBackPressed() {
        if (mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            showAlertDialogButtonClicked()
        }
    }


    //Exit AlertDialog
    private fun showAlertDialogButtonClicked() {

        // Create an alert builder
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure want to exit?")

        // The layout is inflated with a null parent, so attributes on its root that depend on a
        // parent are not applied.
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_exit, null)

        // set our custom view to AlertDialog by setView()
        builder.setView(dialogLayout)

        // performing positive action
        builder.setPositiveButton("Yes") { dialogInterface, which ->
            finishAffinity()
        }
        // The listener does nothing because AlertDialog dismisses itself on any button press, so
        // "No" only closes the prompt.
        builder.setNegativeButton(
            "No"
        ) { dialogInterface, which ->
        }

        // Create the alert dialog
        val alertDialog = builder.create()

        // Show the Alert Dialog box
        alertDialog.show()
    }

    /**
     * Shows the same exit prompt through AlertDialogUtils, with callbacks for each of the three
     * buttons.
     */
    private fun exitDialog() {
        val alertDialogUtils = AlertDialogUtils()
        alertDialogUtils.showAlertDialog(
            this,
            "",
            "Are you sure want to exit?",
            "Yes",
            "No",
            "",
            object : AlertDialogUtils.AlertDialogClickListener {
                override fun onPositiveButtonClick() {
                    // The dialog is dismissed before finishAffinity, which finishes this activity
                    // and those below it in the task that share its affinity.
                    alertDialogUtils.dismissDialog()
                    finishAffinity()
                }

                override fun onNegativeButtonClick() {

                }

                override fun onNeutralButtonClick() {

                }

            }
        )
    }


    /**
     * This function return current version name of the app
     */
    private fun getCurrentVersion(): String {
        val pInfo: PackageInfo
        var version = ""
        try {
            // Flags 0 request only the basic package info for this app's own package name; only
            // NameNotFoundException is caught, leaving version empty.
            pInfo = packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

}
