// Stand-in for Google Mobile Ads (com.google.android.gms.ads): MobileAds, RequestConfiguration, AdRequest, AdView, MediaContent.
// Nothing reaches an ad server.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

object MobileAds {
    @Volatile
    var initialized = false

    fun setRequestConfiguration(configuration: RequestConfiguration) {}

    fun initialize(context: Context) {
        initialized = true
    }
}

class RequestConfiguration private constructor() {
    class Builder {
        fun build() = RequestConfiguration()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context) : FrameLayout(context)

interface MediaContent
