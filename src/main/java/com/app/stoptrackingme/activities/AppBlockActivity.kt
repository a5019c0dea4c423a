/*
 * Shows a paused-app notice for the package named in the launching intent's "PACKAGE_NAME" extra,
 * using that package's icon and label. Back presses are ignored, so the okay button is the way
 * out: it opens the home screen and finishes this screen.
 */
package com.app.stoptrackingme.activities

import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.app.stoptrackingme.databinding.ActivityAppBlockBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppBlockActivity : Hilt_AppBlockActivity() {
    private lateinit var appBlockBinding: ActivityAppBlockBinding
    private var appPackage = ""
    private var appName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBlockBinding = ActivityAppBlockBinding.inflate(layoutInflater)
        setContentView(appBlockBinding.root)

        appBlockBinding.btnAppBlockOkay.setOnClickListener { minimizeApp() }

        // If the extra is missing, toString() on null yields the text "null", and that text is
        // then used as the package name.
        appPackage=intent.getStringExtra("PACKAGE_NAME").toString()
        appBlockBinding.imgApp.setImageDrawable(packageManager.getApplicationIcon(appPackage))
        val appInfo = packageManager.getApplicationInfo(appPackage, 0)
        appName=appInfo.loadLabel(packageManager).toString()
        val emoji=appUtils.getEmojiByUnicode(129306)
        appBlockBinding.tvInfo.text=Html.fromHtml("<b>$appName</b> is paused. $emoji")
    }

    private fun minimizeApp() {
        val startMain = Intent(Intent.ACTION_MAIN).also {
            it.addCategory(Intent.CATEGORY_HOME)
            // The home screen is started with FLAG_ACTIVITY_NEW_TASK so the launcher opens in its
            // own task.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(startMain)
        // Finishing here removes the block screen, so it does not stay in the history behind the
        // home screen.
        finish()
    }

    // Back navigation is disabled on the block screen
    override fun onBackPressed() {
    }
}
