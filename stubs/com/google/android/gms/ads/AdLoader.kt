// Stand-in for Google Mobile Ads native loading: AdLoader (Builder, forNativeAd, withNativeAdOptions, loadAd) and VideoOptions.
// loadAd delivers a NativeAd on the main looper for a non-empty ad unit id; for an empty one nothing arrives.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val adUnitId: String, private val onLoaded: ((NativeAd) -> Unit)?) {
    fun loadAd(request: AdRequest) {
        if (adUnitId.isNotEmpty()) Handler(Looper.getMainLooper()).post { onLoaded?.invoke(NativeAd()) }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onLoaded: ((NativeAd) -> Unit)? = null
        fun forNativeAd(listener: (NativeAd) -> Unit) = apply { onLoaded = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(adUnitId, onLoaded)
    }
}

class VideoOptions private constructor() {
    class Builder {
        fun build() = VideoOptions()
    }
}
