/*
 * Tests AlertDialogUtils.showAlertDialog in a BlockListActivity, with a listener that appends each
 * button callback's name to clicks. show() passes fixed "Yes" and "No" labels and fetches the
 * dialog through ShadowDialog.getLatestDialog, so when a call shows nothing new it returns the
 * earlier dialog. The tests cover the theme, what a blank title or empty neutral label hides,
 * repeated calls, and each button's dismissal and callback.
 */
package com.app.stoptrackingme.screens

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.stoptrackingme.R
import com.app.stoptrackingme.activities.BlockListActivity
import com.app.stoptrackingme.utils.AlertDialogUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AlertDialogUtilsTest {
    /**
     * JUnit makes a new instance of this class for every test method, so each test gets its own
     * set-up activity and an empty clicks list.
     */
    private val activity = Robolectric.buildActivity(BlockListActivity::class.java).setup().get()
    private val utils = AlertDialogUtils()
    private val clicks = mutableListOf<String>()
    private val listener = object : AlertDialogUtils.AlertDialogClickListener {
        override fun onPositiveButtonClick() { clicks += "positive" }
        override fun onNegativeButtonClick() { clicks += "negative" }
        override fun onNeutralButtonClick() { clicks += "neutral" }
    }

    private fun show(title: String, message: String, neutral: String): AlertDialog {
        utils.showAlertDialog(activity, title, message, "Yes", "No", neutral, listener)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun showsOnlyGivenPartsInItsThemeAndIgnoresSecondCall() {
        // The title is a single space, so a whitespace-only title must count as missing and hide
        // topPanel, the appcompat title area.
        val dialog = show(" ", "Remove it?", "")
        assertTrue(dialog.isShowing)
        assertEquals(R.style.CustomAlertDialogTheme, (dialog.context as ContextThemeWrapper).themeResId)
        assertEquals(View.GONE, dialog.requireViewById<View>(androidx.appcompat.R.id.topPanel).visibility)
        assertEquals("Remove it?", dialog.requireViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).visibility)

        // While the first dialog still shows, a call with other texts must show nothing new: the
        // latest dialog is still the first one, and its message is unchanged.
        assertSame(dialog, show("Other", "Other", "Later"))
        assertEquals("Remove it?", dialog.requireViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun eachButtonDismissesAndCallsItsListener() {
        for ((button, name) in listOf(
            DialogInterface.BUTTON_POSITIVE to "positive",
            DialogInterface.BUTTON_NEGATIVE to "negative",
            DialogInterface.BUTTON_NEUTRAL to "neutral",
        )) {
            val dialog = show("Title", "Message", "Later")
            dialog.getButton(button).performClick()
            // Idling the main looper runs what the click queued there, such as the dismissal,
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
            // removeAt(0) throws on an empty list, so a missing callback fails the test as surely
            // as a wrong one.
            assertEquals(name, clicks.removeAt(0))
        }
        assertTrue(clicks.isEmpty())
    }
}
