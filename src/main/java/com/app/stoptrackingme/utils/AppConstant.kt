/*
 * Holds shared extra keys, a date pattern, millisecond constants and one mutable flag in a
 * companion object, reached as AppConstant.X without an instance.
 */
package com.app.stoptrackingme.utils

class AppConstant {

    companion object {

        const val riskType = "riskType"
        const val title = "title"
        const val permissionType = "permissionType"
        const val high = "high"
        const val medium = "medium"
        const val noRisk = "noRisk"
        const val dd_MM_yyyy = "dd-MM-yyyy"
        const val PACKAGE_NAME = "PACKAGE_NAME"

        /**
         * Process-wide state that starts as true and is read and changed only through the two
         * functions below.
         */
        private var isBackAgainAppList = true
        const val isRiskAppList = "isRiskAppList"

        fun isBackAgainAppList(): Boolean {
            return isBackAgainAppList
        }

        fun setBackAgainAppList(value: Boolean) {
            isBackAgainAppList = value
        }

        const val SECOND_MILLIS = 1000L
        /**
         * Each unit builds on the previous one: MINUTE is 60,000, HOUR 3,600,000 and DAY
         * 86,400,000 milliseconds.
         */
        const val MINUTE_MILLIS = 60 * SECOND_MILLIS
        const val HOUR_MILLIS = 60 * MINUTE_MILLIS
        const val DAY_MILLIS = 24 * HOUR_MILLIS
        /**
         * Works out to 5 × 3,600,000 + 30 × 60,000 = 19,800,000 ms, that is 5 h 30 min.
         */
        const val INDIA_TIME_GAP: Long = SECOND_MILLIS * 60 * 60 * 5 + SECOND_MILLIS * 60 * 30


        fun fbHomeBannerId(): String {
            return "YOUR_FB_BANNER_PLACEMENT_ID"
        }

        fun fbNativeAdd(): String {
            return "YOUR_FB_NATIVE_PLACEMENT_ID"
        }

        fun fbInterstitialId(): String {
            return "YOUR_FB_INTERSTITIAL_PLACEMENT_ID"
        }
    }
}
