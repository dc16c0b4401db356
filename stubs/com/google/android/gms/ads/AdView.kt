// Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service, not rebuilt.
// The banner's place stays empty, as the real one does when no ad is served.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Does nothing, while the SDK's loadAd requests an ad.
     */
    fun loadAd(adRequest: AdRequest) {
    }
}
