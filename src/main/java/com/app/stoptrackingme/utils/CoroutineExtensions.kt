/*
 * Extension that runs a three-step task in one coroutine launched in the receiver scope, and
 * returns its Job.
 */
package com.app.stoptrackingme.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs onPreExecute and onPostExecute on the scope's own dispatcher, the main thread for
 * lifecycleScope, and doInBackground on Dispatchers.IO in between.
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
): Job = launch {
    onPreExecute()
    // withContext suspends until the IO work ends. If that work throws or the job is cancelled,
    // onPostExecute never runs.
    val result = withContext(Dispatchers.IO) {
        doInBackground()
    }
    onPostExecute(result)
}
