/*
 * Runs only BaseActivity's onCreate, which creates the loader dialog, and sets no content view of
 * its own.
 */
package com.app.stoptrackingme.activities

import android.os.Bundle

class BlockListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
