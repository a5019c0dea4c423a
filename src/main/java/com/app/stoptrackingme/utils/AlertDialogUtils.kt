/*
 * Builds and shows one non-cancelable themed AlertDialog at a time, adding the title, message and
 * each of up to three buttons only when its text is non-blank. Each button dismisses the dialog
 * and then calls the matching AlertDialogClickListener method. The last dialog is kept, so a call
 * made while it shows is ignored and dismissDialog can close it.
 */
package com.app.stoptrackingme.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.app.stoptrackingme.R

class AlertDialogUtils {
    private var alertDialog: AlertDialog? = null

    fun showAlertDialog(
        context: Context?,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        neutralButtonText: String,
        alertDialogClickListener: AlertDialogClickListener
    ) {
        // While a dialog is showing, a new call returns at once, even if it passes different text
        // or a different listener.
        if (alertDialog?.isShowing == true)
            return
        val aBuilder =
            AlertDialog.Builder(context!!, R.style.CustomAlertDialogTheme)
        // Back and outside touches don't close the dialog; if all three button texts are blank,
        // only dismissDialog can close it.
        aBuilder.setCancelable(false)

        // The trim removes leading and trailing characters at or below a space, so a title of "  "
        // counts as empty and no title is set.
        if (title.trim { it <= ' ' }.isNotEmpty())
            aBuilder.setTitle(title)
        if (message.trim { it <= ' ' }.isNotEmpty())
            aBuilder.setMessage(message)

        if (positiveButtonText.trim { it <= ' ' }.isNotEmpty())
            aBuilder.setPositiveButton(
                positiveButtonText
            ) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                alertDialogClickListener.onPositiveButtonClick()
            }

        if (negativeButtonText.trim { it <= ' ' }.isNotEmpty())
            aBuilder.setNegativeButton(
                negativeButtonText
            ) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                alertDialogClickListener.onNegativeButtonClick()
            }

        if (neutralButtonText.trim { it <= ' ' }.isNotEmpty())
            aBuilder.setNeutralButton(
                neutralButtonText
            ) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                alertDialogClickListener.onNeutralButtonClick()
            }


        // Stored so the isShowing guard and dismissDialog can reach this dialog later.
        alertDialog = aBuilder.create()
        alertDialog!!.show()
    }

    interface AlertDialogClickListener {
        fun onPositiveButtonClick()
        fun onNegativeButtonClick()
        fun onNeutralButtonClick()
    }

    fun dismissDialog() {
        // Does nothing when no dialog was ever built or the last one is already closed.
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
    }
}
