// Stand-in for Google Mobile Ads interstitials (InterstitialAd, InterstitialAdLoadCallback). load answers on the main looper:
// onAdLoaded for a non-empty ad unit id, onAdFailedToLoad otherwise (or with loadError, while a test sets it). show() reports shown, then dismissed
// (or onAdFailedToShowFullScreenContent with showError, while a test sets it); shownCount counts shows.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        shownCount++
        val main = Handler(Looper.getMainLooper())
        showError?.let { error -> main.post { fullScreenContentCallback?.onAdFailedToShowFullScreenContent(error) }; return }
        main.post { fullScreenContentCallback?.onAdShowedFullScreenContent() }
        main.post { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }

    companion object {
        @Volatile
        var shownCount = 0

        @Volatile
        var loadError: LoadAdError? = null

        @Volatile
        var showError: AdError? = null

        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                val error = loadError ?: LoadAdError(1, "Invalid ad unit id").takeIf { adUnitId.isEmpty() }
                if (error != null) callback.onAdFailedToLoad(error)
                else callback.onAdLoaded(InterstitialAd())
            }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
