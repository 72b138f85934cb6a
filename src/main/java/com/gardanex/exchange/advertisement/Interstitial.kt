/*
 * Loads and shows one interstitial ad at a time, and keeps the loaded ad and a loading flag in the
 * companion object so every Interstitial instance shares them. loadInterstitial must come first:
 * it asks for an ad only when none is held or loading, stores it, then reports the outcome through
 * its callback. showInterstitial attaches full-screen callbacks and shows the stored ad, and it
 * clears the ad when the ad is dismissed or fails to show, so a later load can fetch a new one.
 * Each outcome is logged and sent as an analytics event through the application class.
 */
package com.gardanex.exchange.advertisement

import android.app.Activity
import android.content.Context
import android.util.Log
import com.gardanex.exchange.CurrencyConverterApp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Interstitial {
    /**
     * This is per instance and set only on a successful load here, so show events carry an empty
     * label when a different instance loaded the ad.
     */
    private var currentAdId = ""
    companion object{
        private var isAlreadyLoading:Boolean=false
        var mInterstitialAd: InterstitialAd? = null
    }
    suspend fun loadInterstitial(context: Context, adUnit: String, whichAd: String,action: (Boolean) -> Unit) {
        withContext(Dispatchers.Main) {
            // If an ad is already held or loading, the call does nothing and action is never
            // invoked.
            if (!isAlreadyLoading && adUnit.isNotEmpty() && mInterstitialAd == null) {
                // The flag is set before the request so that a second call made before either
                // callback fires is skipped.
                isAlreadyLoading = true

                val adRequest = AdRequest.Builder().build()
                Log.d("ADMOB_TAG", "loadSplashInterstitial: adRequest $adUnit")
                InterstitialAd.load(
                    context.applicationContext,
                    adUnit,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            action(false)
                            Log.d("ADMOB_TAG", adError.toString())
                            // Resetting the flag lets a later call try again.
                            isAlreadyLoading = false
                            // For example, whichAd "splash" with error code 3 gives
                            // "splash_ADMOB_TAGLoad_Failed_C_3".
                            val loadFail = "${whichAd}_ADMOB_TAGLoad_Failed_C_${adError.code}"
                            CoroutineScope(Dispatchers.Default).launch {
                                (context.applicationContext as CurrencyConverterApp).pushFireBaseEvent(loadFail)
                            }
                            Log.d("ADMOB_TAG", loadFail)
                        }
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            val adLoaded = whichAd + "_ADMOB_TAG_Ad_was_loaded"
                            currentAdId = whichAd
                            Log.d("ADMOB_TAG", "$adLoaded $adRequest")
                            // The ad is stored before action(true) runs, so the callback can call
                            // showInterstitial straight away.
                            mInterstitialAd = interstitialAd
                            action(true)
                            isAlreadyLoading = false
                            CoroutineScope(Dispatchers.Default).launch {
                                (context.applicationContext as CurrencyConverterApp).pushFireBaseEvent(
                                    adLoaded
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * activity is only a Context: when it is not an Activity and no exception occurs, nothing is
     * shown and action is not called.
     */
    fun showInterstitial(activity: Context, action: () -> Unit)
    {
        try {
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    Log.d("ADMOB_TAG", "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Clearing the ad lets the next loadInterstitial request proceed.
                    mInterstitialAd = null
                    RemoteConstant.ALREADY_AD_ON_DISPLAY = false
                    Log.d("ADMOB_TAG", "Ad dismissed fullscreen content.")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    RemoteConstant.ALREADY_AD_ON_DISPLAY = false
                    // An ad that could not show is dropped, so the next loadInterstitial fetches a
                    // new one.
                    mInterstitialAd = null
                    action()
                    val showFail = "${currentAdId}_ADMOB_TAGShow_Failed_C_${adError.code}"
                    CoroutineScope(Dispatchers.IO).launch {
                        (activity.applicationContext as CurrencyConverterApp).pushFireBaseEvent(
                            showFail
                        )
                    }
                    Log.d(
                        "ADMOB_TAG",
                        showFail
                    )
                }

                override fun onAdImpression() {
                    Log.d("ADMOB_TAG", "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    action()
                    CoroutineScope(Dispatchers.IO).launch {
                        // The flag is set inside an IO coroutine, so it may become true only after
                        // action has already run.
                        RemoteConstant.ALREADY_AD_ON_DISPLAY = true
                        // Only the splash ad clears the user-interaction flag.
                        if (currentAdId == "splash"){
                            RemoteConstant.USER_INTERACTION = false
                        }
                        val adShow = "${currentAdId}_ADMOB_TAG_Ad_show"
                        Log.d("ADMOB_TAG", adShow )
                        (activity.applicationContext as CurrencyConverterApp).pushFireBaseEvent(adShow)
                    }
                }
            }
            if (activity is Activity) {
                // When no ad is held, action runs directly so the caller still continues.
                mInterstitialAd?.show(activity) ?: run {
                    action()
                }
            }
        } catch (e: Exception) {
            // Any exception is reported as a generic event, and action still runs so the caller is
            // not left waiting.
            CoroutineScope(Dispatchers.IO).launch {
                (activity.applicationContext as CurrencyConverterApp).pushFireBaseEvent("Ads_Exception")
            }
            action()
        }
    }
}
