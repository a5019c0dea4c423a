/*
 * Base fragment that builds a loader dialog in onCreate and reaches the host BaseActivity for its
 * DataParser.
 */
package com.app.stoptrackingme.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.app.stoptrackingme.activities.BaseActivity
import com.app.stoptrackingme.utils.CustomProgressDialog
import com.app.stoptrackingme.utils.DataParser

/**
 * Base for fragments hosted by a BaseActivity. It gives them a loader and the activity's shared
 * DataParser.
 */
open class BaseFragment : Fragment() {

    /**
     * Created in onCreate, so it is null before then.
     */
    var loading: CustomProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new dialog is made on each onCreate, bound to the host's context, and it replaces any
        // earlier one.
        loading = CustomProgressDialog(requireContext())
    }

    /**
     * Throws if the host activity is not a BaseActivity.
     */
    fun getDataParser(): DataParser {
        return (requireActivity() as BaseActivity).dataParser
    }
}
