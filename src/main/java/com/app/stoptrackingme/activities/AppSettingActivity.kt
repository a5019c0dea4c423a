/*
 * Settings screen that shows the app name and the installed version name. It also offers three
 * rows: rate the app through a market: link, share a store link through the system chooser, and
 * open the privacy policy page. The toolbar carries the screen title, and its navigation icon goes
 * back. The loader dialog is created by BaseActivity's onCreate, which runs first.
 */
package com.app.stoptrackingme.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.app.stoptrackingme.R
import com.app.stoptrackingme.databinding.ActivityAppSettingBinding

class AppSettingActivity : BaseActivity() {
    private lateinit var appSettingBinding: ActivityAppSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appSettingBinding = ActivityAppSettingBinding.inflate(layoutInflater)
        setContentView(appSettingBinding.root)
        setSupportActionBar(appSettingBinding.tbSetting.toolBar)

        val actionBar = supportActionBar
        // Hides the action bar's own title so that only the toolbar title set below is shown.
        actionBar?.setDisplayShowTitleEnabled(false)

        appSettingBinding.tbSetting.toolBar.apply {
            title = getString(R.string.setting)
            setNavigationOnClickListener { onBackPressed() }
        }

        appSettingBinding.tvAppName.text=getString(R.string.app_name)

        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            val version: String = info.versionName!!
            appSettingBinding.tvBuildVersion.text=("Version $version")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        appSettingBinding.llRateIt.setOnClickListener {
            val uri = Uri.parse("market://details?id=$packageName")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(myAppLinkToMarket)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        appSettingBinding.llShareIt.setOnClickListener {
            shareIntent("Download it free Link to the app: http://play.google.com/store/apps/details?id=$packageName")
        }

        appSettingBinding.llPrivacyPolicy.setOnClickListener {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/stop-tracking-me.html")))
        }
    }

    private fun shareIntent(shareText:String){
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
            // A chooser is wrapped around the send intent so the user picks the target app each
            // time.
            startActivity(Intent.createChooser(this, "Share"))
        }
    }
}
