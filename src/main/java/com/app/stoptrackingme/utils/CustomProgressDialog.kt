/*
 * Dialog subclass whose layout comes from ViewProgressDialogBinding. Its window setup happens in
 * onCreate, which runs when the dialog is first shown.
 */
package com.app.stoptrackingme.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.app.stoptrackingme.databinding.ViewProgressDialogBinding

/**
 * Loader shown over the screen on a transparent window. It cannot be cancelled by the user, so
 * only dismiss or hide closes it.
 */
class CustomProgressDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because Android refuses feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ViewProgressDialogBinding.inflate(layoutInflater).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }
}
