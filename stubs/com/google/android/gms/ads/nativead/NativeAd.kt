// Stand-in for Google Mobile Ads native ads: NativeAd (a plain test ad: headline and call to action, no media or icon)
// and NativeAdOptions.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoOptions

class NativeAd internal constructor() {
    val headline: String? = "Test ad"
    val callToAction: String? = "Open"
    val mediaContent: MediaContent? = null
    val icon: Image? = null

    fun destroy() {}

    class Image(val drawable: Drawable?)
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(options: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}
