// Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service, not rebuilt.
package com.google.android.gms.ads

class AdRequest {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
