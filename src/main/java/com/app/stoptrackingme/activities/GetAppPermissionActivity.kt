/*
 * Shows a screen whose button opens the system usage access settings. On every resume it checks
 * getGrantStatus, opening MainActivity and finishing once that returns true.
 */
package com.app.stoptrackingme.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.app.stoptrackingme.databinding.ActivityGetAppPermissionBinding

class GetAppPermissionActivity : BaseActivity() {
    private lateinit var getAppPermissionBinding: ActivityGetAppPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppPermissionBinding = ActivityGetAppPermissionBinding.inflate(layoutInflater)
        setContentView(getAppPermissionBinding.root)
        getAppPermissionBinding.btnEnablePermission.setOnClickListener {
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }

    /**
     * onResume also runs when the user comes back from the settings screen, so granting access
     * there leads straight on.
     */
    override fun onResume() {
        super.onResume()
        if (getGrantStatus()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
