// Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service, not rebuilt.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    /**
     * Does nothing, unlike the SDK, which starts its setup.
     */
    @JvmStatic
    fun initialize(context: Context) {
    }
}
