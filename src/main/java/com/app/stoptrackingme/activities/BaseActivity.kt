/*
 * Base for the app's activities. It holds the injected appUtils and dataParser, a progress dialog
 * used by showLoader and hideLoader, a usage-stats access check, and a helper for adding
 * fragments. Subclasses must call super.onCreate before using the loader methods, because those
 * dereference the dialog with !!.
 */
package com.app.stoptrackingme.activities

import android.app.AppOpsManager
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.app.stoptrackingme.utils.AppUtils
import com.app.stoptrackingme.utils.CustomProgressDialog
import com.app.stoptrackingme.utils.DataParser
import javax.inject.Inject

open class BaseActivity : AppCompatActivity() {


    @Inject
    lateinit var appUtils:AppUtils

    @Inject
    lateinit var dataParser: DataParser

    var mProgressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mProgressDialog = CustomProgressDialog(this)
    }

    fun getGrantStatus(): Boolean {
        val appOpsManager = applicationContext.getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), applicationContext.packageName
        )
        // MODE_DEFAULT means the app-op has no explicit setting, so the result falls back to the
        // PACKAGE_USAGE_STATS permission check. Any other mode counts as granted only when it is
        // MODE_ALLOWED, so MODE_IGNORED returns false, for example.
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            applicationContext.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        } else mode == AppOpsManager.MODE_ALLOWED
    }

    fun addFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        // This adds the fragment rather than replacing one. Calling it twice with the same class
        // stacks two instances under the same tag, which is the fully qualified class name.
        transaction.add(containerId, fragment, fragment.javaClass.name)
        if (addToBackStack)
            transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    fun showLoader() {
        // Showing only when hidden keeps repeated calls from showing the dialog again.
        if (!mProgressDialog!!.isShowing) mProgressDialog!!.show()
    }

    fun hideLoader() {
        if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
    }
}
