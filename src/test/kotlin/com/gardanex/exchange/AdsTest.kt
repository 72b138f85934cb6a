/*
 * Runs the app with every ad switch and unit id set, and checks how many interstitials have shown
 * at each navigation point and that native ads render on the chart and language screens. The
 * second class calls the application's loadInterstitial and the repository's remote-config copy
 * without an activity. Both use process-wide ad state (the cached Interstitial.mInterstitialAd,
 * InterstitialAd.shownCount and the RemoteConstant fields), which AppRule.reset clears after every
 * test so counts and flags do not carry into the next one.
 */
package com.gardanex.exchange

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gardanex.exchange.advertisement.Interstitial
import com.gardanex.exchange.advertisement.InterstitialAdsState
import com.gardanex.exchange.advertisement.InterstitialAdsState.INTERSTITIAL_FAILED
import com.gardanex.exchange.advertisement.InterstitialAdsState.INTERSTITIAL_LOADED
import com.gardanex.exchange.advertisement.InterstitialAdsState.INTERSTITIAL_LOADING
import com.gardanex.exchange.advertisement.InterstitialAdsState.INTERSTITIAL_OFF
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.domain.repository.MainRepository
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Keys as the remote-config copy reads them. The graph interstitial key lands in
 * RemoteConstant.ADMOB_CURRENCY_LIST_INTERSTITIAL_ID, as the first test checks.
 */
private val adsOn = mapOf(
    "ADMOB_MAIN_SWITCH" to "true",
    "ADMOB_SPLASH_SCREEN_INTERSTITIAL_ID" to "splash-unit",
    "ADMOB_MAIN_INTERSTITIAL_ID" to "main-unit",
    "ADMOB_GRAPH_INTERSTITIAL_ID" to "list-unit",
    "ADMOB_LOCALIZATION_NATIVE_ID" to "language-native-unit",
    "ADMOB_GRAPH_NATIVE_ID" to "chart-native-unit",
)

@RunWith(AndroidJUnit4::class)
class AdsTest {
    // firstRun = false marks the language choice and onboarding as done before launch, so the
    // activity opens on the home screen with "View chart".
    private val app = AppRule(remoteConfig = adsOn, firstRun = false)

    @get:Rule
    val rules: RuleChain = app.chain()

    // Gathers the texts of all TextViews under this view, depth first. A ViewGroup gives only its
    // children's texts, and any other view that is not a TextView gives none. Native ads are
    // looked for in the View tree, not in the Compose semantics tree.
    private fun View.texts(): List<String> =
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }
            ?: listOfNotNull((this as? TextView)?.text?.toString())

    private fun nativeAdShows() =
        app.idleUntil { "Test ad" in app.compose.activity.window.decorView.texts() }

    @Test
    fun withAdsOnTheInterstitialsShowAtTheirPointsAndNativeAdsOnTheChartAndLanguageScreens() {
        // Home showing means the splash has ended, and by then the splash interstitial has been
        // shown once.
        app.compose.waitUntilAtLeastOneExists(hasText("View chart"), 15_000)
        assertEquals("the splash interstitial", 1, InterstitialAd.shownCount)
        assertEquals("list-unit", RemoteConstant.ADMOB_CURRENCY_LIST_INTERSTITIAL_ID)
        // Waits for the next interstitial to be cached, so the counts after the tab switches show
        // when an ad is shown, not whether a load had finished.
        app.idleUntil { Interstitial.mInterstitialAd != null }
        app.tap("Calculator")
        // The first switch shows nothing; the second one, to World clock, raises the count to 2.
        assertEquals(1, InterstitialAd.shownCount)
        app.tap("World clock")
        app.compose.waitUntilAtLeastOneExists(hasText("Timezone"), 15_000)
        assertEquals("the main interstitial, on the second switch", 2, InterstitialAd.shownCount)
        app.tap("Home")
        app.tap("GBP")
        app.idleUntil { Interstitial.mInterstitialAd != null }
        app.tap("AED")
        app.compose.waitUntilAtLeastOneExists(hasText("View chart"), 15_000)
        assertEquals("the currency-list interstitial, before the pick returns", 3, InterstitialAd.shownCount)
        app.tap("View chart")
        nativeAdShows()
        app.compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.tap("Setting")
        // Picking English in settings leads to the language screen, which carries the second
        // native ad.
        app.tap("English")
        app.compose.waitUntilAtLeastOneExists(hasText("Choose language"), 15_000)
        nativeAdShows()
    }
}

/** The app without an activity: its interstitial states and the remote-config copy. */
@RunWith(AndroidJUnit4::class)
class InterstitialStatesTest {
    private val app get() = ApplicationProvider.getApplicationContext<CurrencyConverterApp>()

    /**
     * No AppRule is attached here, so this clears what these tests change: the ad state, the
     * errors set on InterstitialAd and the remote-config values.
     */
    @After
    fun reset() {
        AppRule.reset()
        InterstitialAd.loadError = null
        InterstitialAd.showError = null
        Firebase.remoteConfig.values.clear()
    }

    /**
     * Returns, in order, every state reported while loading for adId. idle() runs the launched
     * coroutine and whatever it posts to the main looper, so the list is complete on return.
     */
    private fun load(adId: String): List<InterstitialAdsState> {
        val states = mutableListOf<InterstitialAdsState>()
        app.onInterstitialAdsStateChanged = { states += it }
        MainScope().launch { app.loadInterstitial("main", adId) }
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun loadInterstitialIsOffWithoutTheSwitchOrAnIdAndElseLoadsOrFails() {
        assertEquals(listOf(INTERSTITIAL_OFF), load("main-unit"))
        RemoteConstant.ADMOB_MAIN_SWITCH = true
        assertEquals(listOf(INTERSTITIAL_OFF), load(""))
        assertEquals(listOf(INTERSTITIAL_LOADING, INTERSTITIAL_LOADED), load("main-unit"))
        Interstitial.mInterstitialAd = null
        // Loads now fail with this error, still after reporting LOADING.
        InterstitialAd.loadError = LoadAdError(3, "No fill")
        assertEquals(listOf(INTERSTITIAL_LOADING, INTERSTITIAL_FAILED), load("main-unit"))
    }

    @Test
    fun anAdThatFailsToShowLeavesTheCacheSoTheNextLoadFetchesAFreshOne() {
        RemoteConstant.ADMOB_MAIN_SWITCH = true
        load("main-unit")
        var continued = false
        InterstitialAd.showError = AdError(1, "The ad has expired")
        Robolectric.buildActivity(Activity::class.java).setup().get().let { activity ->
            Interstitial().showInterstitial(activity) { continued = true }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // A failed show still runs the continuation and drops the cached ad, so the next load
        // fetches again.
        assertTrue(continued)
        assertEquals(null, Interstitial.mInterstitialAd)
        assertEquals(listOf(INTERSTITIAL_LOADING, INTERSTITIAL_LOADED), load("main-unit"))
    }

    @Test
    fun remoteConfigCopiesTheIdsOnlyWhileTheSwitchIsOn() {
        val repository = GlobalContext.get().get<MainRepository>()
        var fetched = false
        Firebase.remoteConfig.values.putAll(adsOn - "ADMOB_MAIN_SWITCH")
        MainScope().launch { repository.getRemoteConfigValues { fetched = true } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fetched)
        assertEquals("", RemoteConstant.ADMOB_MAIN_INTERSTITIAL_ID)
        Firebase.remoteConfig.values.putAll(adsOn)
        MainScope().launch { repository.getRemoteConfigValues {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("splash-unit", RemoteConstant.ADMOB_SPLASH_SCREEN_INTERSTITIAL_ID)
        assertEquals("list-unit", RemoteConstant.ADMOB_CURRENCY_LIST_INTERSTITIAL_ID)
        assertEquals("chart-native-unit", RemoteConstant.ADMOB_GRAPH_NATIVE_ID)
    }
}
