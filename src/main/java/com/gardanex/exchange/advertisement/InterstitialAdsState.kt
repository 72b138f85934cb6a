/*
 * Names the states of an interstitial ad: loading, loaded, failed, off.
 */
package com.gardanex.exchange.advertisement

enum class InterstitialAdsState { INTERSTITIAL_LOADING, INTERSTITIAL_LOADED, INTERSTITIAL_FAILED, INTERSTITIAL_OFF }
