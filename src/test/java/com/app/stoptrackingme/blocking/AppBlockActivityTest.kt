/*
 * Checks the screen shown when a paused app is opened. It takes the package from the
 * AppConstant.PACKAGE_NAME extra, shows that app's icon and label from the package manager, and
 * renders a message with only the label in bold. Back is swallowed, while the OK button sends the
 * user to the home screen and finishes the activity.
 */
package com.app.stoptrackingme.blocking

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import com.app.stoptrackingme.R
import com.app.stoptrackingme.TestApps
import com.app.stoptrackingme.activities.AppBlockActivity
import com.app.stoptrackingme.utils.AppConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppBlockActivityTest {

    @Test
    fun showsPausedAppAndOkGoesHomeWhileBackDoesNothing() {
        val app = RuntimeEnvironment.getApplication()
        TestApps.install("com.alpha", "Alpha", launchable = true)
        val icon = ColorDrawable(Color.RED)
        // The shadow package manager returns this exact drawable, so the assertSame below proves
        // the screen shows the icon the system reports for the package.
        shadowOf(app.packageManager).setApplicationIcon("com.alpha", icon)
        val intent = Intent(app, AppBlockActivity::class.java).putExtra(AppConstant.PACKAGE_NAME, "com.alpha")
        val screen = Robolectric.buildActivity(AppBlockActivity::class.java, intent).setup().get()

        assertSame(icon, screen.requireViewById<ImageView>(R.id.img_app).drawable)
        val text = screen.requireViewById<TextView>(R.id.tv_info).text as Spanned
        assertEquals("Alpha is paused. \uD83E\uDD1A", text.toString())
        // single() fails unless there is exactly one StyleSpan, so only the label is emphasised
        // and the rest of the sentence stays plain.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("Alpha", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())

        // Back must not close this screen; the user can only leave it through the OK button.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)

        screen.requireViewById<TextView>(R.id.btnAppBlockOkay).performClick()
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(screen.isFinishing)
    }
}
