/*
 * Repeats a foreground-app check. start posts a runnable to the main looper; the runnable asks the
 * detector and passes the answer to the listener, then reposts itself after timeout ms. stop
 * removes it.
 */
package com.app.stoptrackingme.trackapp

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.app.stoptrackingme.trackapp.detectors.Detector
import com.app.stoptrackingme.trackapp.detectors.LollipopDetector
import com.app.stoptrackingme.trackapp.detectors.PreLollipopDetector

/**
 * Polls the foreground app on the main looper every timeout ms, from start until stop, and
 * reports each result to the listener set with whenAny.
 */
class AppChecker {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The detector is chosen once, when the checker is built.
     */
    private val detector: Detector =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) LollipopDetector() else PreLollipopDetector()
    private var listener: Listener? = null
    private var timeout = 1000L
    private var context: Context? = null

    private val runnable = object : Runnable {
        override fun run() {
            // With no listener, the safe call skips the detector entirely, but the loop still
            // reposts.
            listener?.onForeground(detector.getForegroundApp(context))
            // timeout is read at each repost, so a new value applies from the next delay.
            handler.postDelayed(this, timeout)
        }
    }

    interface Listener {
        fun onForeground(process: String?)
    }

    fun whenAny(listener: Listener): AppChecker {
        this.listener = listener
        return this
    }

    fun timeout(timeout: Long): AppChecker {
        this.timeout = timeout
        return this
    }

    /**
     * A second start replaces the pending check, so only one polling loop runs.
     */
    fun start(context: Context) {
        this.context = context
        handler.removeCallbacks(runnable)
        handler.post(runnable)
    }

    fun stop() {
        handler.removeCallbacks(runnable)
    }
}
