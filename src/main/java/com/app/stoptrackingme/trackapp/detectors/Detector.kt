/*
 * Declares one operation for finding the foreground app: given a context, return its package name
 * or null.
 */
package com.app.stoptrackingme.trackapp.detectors

import android.content.Context

interface Detector {
    fun getForegroundApp(context: Context?): String?
}
