/*
 * Robolectric test that starts the app from its launcher intent and advances the main looper until
 * the splash has started the next activity. It then builds that activity from the splash's intent
 * and prints every non-empty TextView the activity shows.
 */
package com.app.stoptrackingme

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: Robolectric plays Android's part. It launches the manifest's launcher activity, lets
 * the splash hand over to the main screen (no ad is served here) and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Throws a NullPointerException if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        println("Launched ${launcher.simpleName}")
        // Runs the tasks due within the next 3 s of looper time, including delayed posts made
        // during setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // This is the intent the splash passed to startActivity. It is null if the splash started
        // none, and then the next line throws.
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val mainClass = Class.forName(next.component!!.className) as Class<Activity>
        val main = Robolectric.buildActivity(mainClass, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("${mainClass.simpleName} shows:")
        printTexts(main.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
