/*
 * Opens a BlockListActivity and checks that its content view starts empty and that showLoader and
 * hideLoader work on one CustomProgressDialog: a second showLoader while it shows brings up no new
 * dialog, and hideLoader dismisses it.
 */
package com.app.stoptrackingme.screens

import android.view.ViewGroup
import com.app.stoptrackingme.activities.BlockListActivity
import com.app.stoptrackingme.utils.CustomProgressDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun blockListActivityOpensEmptyAndLoaderShowsAndHides() {
        val activity = Robolectric.buildActivity(BlockListActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(0, activity.requireViewById<ViewGroup>(android.R.id.content).childCount)

        activity.showLoader()
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader is CustomProgressDialog)
        assertTrue(loader.isShowing)
        activity.showLoader()
        // The latest dialog is still the first, so the second call showed none.
        assertSame(loader, ShadowDialog.getLatestDialog())
        activity.hideLoader()
        assertFalse(loader.isShowing)
    }
}
