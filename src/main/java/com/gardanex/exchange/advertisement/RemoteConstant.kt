/*
 * Holds process-wide advertising settings in one mutable singleton: two fixed extra keys, a main
 * switch, five ad unit IDs that start empty, two display flags and an interstitial counter.
 */
package com.gardanex.exchange.advertisement

object RemoteConstant {
    const val EXTRA_TITLE = "title"
    const val EXTRA_MESSAGE = "message"

    var ADMOB_MAIN_SWITCH = false

    var ADMOB_SPLASH_SCREEN_INTERSTITIAL_ID = ""
    var ADMOB_MAIN_INTERSTITIAL_ID = ""
    var ADMOB_CURRENCY_LIST_INTERSTITIAL_ID = ""
    var ADMOB_GRAPH_NATIVE_ID = ""
    var ADMOB_LOCALIZATION_NATIVE_ID = ""

    /**
     * Starts as true, unlike the other flags.
     */
    var ALREADY_AD_ON_DISPLAY = true
    var USER_INTERACTION = false

    var interstitialCounter = 0
    var isMainInterstitialWatched = false

}
