package com.gardanex.exchange

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.gardanex.exchange.data.local.util.MyPreferences
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import com.gardanex.exchange.advertisement.Interstitial
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.ratesserver.RatesServer
import com.gardanex.exchange.data.remote.service.CurrencyApiService
import com.gardanex.exchange.data.repository.MainRepositoryImpl
import com.gardanex.exchange.ui.MainActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.koin.core.context.stopKoin
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts MainActivity the way the launcher does, against the local rates server; [remoteConfig]
 * is what the remote-config stand-in answers. Process-wide state the app keeps is reset after.
 */
class AppRule(
    private val remoteConfig: Map<String, String> = emptyMap(),
    private val startPaused: Boolean = false,
    private val firstRun: Boolean = true,
) : ExternalResource() {
    val compose = createAndroidComposeRule<MainActivity>()

    init {
        ratesUrl
    }

    override fun before() {
        Firebase.remoteConfig.values.clear()
        Firebase.remoteConfig.values.putAll(remoteConfig)
        compose.mainClock.autoAdvance = !startPaused
        if (!firstRun) runBlocking {
            // As after the language screen and onboarding: English chosen, first run over.
            val preferences = GlobalContext.get().get<MyPreferences>()
            preferences.writeSelectedLanguagePosition(2)
            preferences.disableFirstRun()
        }
    }

    override fun after() {
        reset()
    }

    fun chain(): RuleChain = RuleChain.outerRule(this).around(compose)

    /** Waits until [done], letting the main looper run between looks (fetch results land there). */
    fun idleUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { compose.waitForIdle(); done() }

    /** Waits until [text] shows, then taps it. */
    fun tap(text: String, timeoutMillis: Long = 15_000) {
        compose.waitUntilAtLeastOneExists(hasText(text), timeoutMillis)
        compose.onAllNodesWithText(text)[0].performClick()
    }

    companion object {
        /** Clears what the app keeps for the whole process: Koin, the cached ad, the ad settings. */
        fun reset() {
            stopKoin()
            FirebaseApp.initialized = false
            Firebase.analytics.loggedEvents.clear()
            OneSignal.appId = null
            OneSignal.Notifications.permissionRequests = 0
            Interstitial.mInterstitialAd = null
            InterstitialAd.shownCount = 0
            RemoteConstant.apply {
                ADMOB_MAIN_SWITCH = false
                ADMOB_SPLASH_SCREEN_INTERSTITIAL_ID = ""
                ADMOB_MAIN_INTERSTITIAL_ID = ""
                ADMOB_CURRENCY_LIST_INTERSTITIAL_ID = ""
                ADMOB_GRAPH_NATIVE_ID = ""
                ADMOB_LOCALIZATION_NATIVE_ID = ""
                isMainInterstitialWatched = false
                interstitialCounter = 0
            }
        }

        /** The app's repository over the app's database, its Retrofit pointed at [baseUrl]. */
        fun repositoryAt(baseUrl: String): MainRepositoryImpl {
            val api = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(CurrencyApiService::class.java)
            return MainRepositoryImpl(api, GlobalContext.get().get())
        }

        /** The server outlives the tests: RetrofitHelper reads its address once per run. */
        val ratesUrl: String by lazy { RatesServer.start(0).also { System.setProperty("rates.base.url", it) } }
    }
}
