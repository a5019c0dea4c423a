/*
 * Keeps one injected, mutable list of Models.AppPackageList entries that any holder can read or
 * replace.
 */
package com.app.stoptrackingme.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataParser @Inject constructor() {

    var nonSystemAppPackageList: MutableList<Models.AppPackageList> = ArrayList()

}
