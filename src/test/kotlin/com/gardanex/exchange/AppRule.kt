package com.gardanex.exchange

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.gardanex.exchange.advertisement.Interstitial
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.ratesserver.RatesServer
import com.gardanex.exchange.ui.MainActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.koin.core.context.stopKoin

/**
 * Starts MainActivity the way the launcher does, against the local rates server; [remoteConfig]
 * is what the remote-config stand-in answers. Process-wide state the app keeps is reset after.
 */
class AppRule(
    private val remoteConfig: Map<String, String> = emptyMap(),
    private val startPaused: Boolean = false,
) : ExternalResource() {
    val compose = createAndroidComposeRule<MainActivity>()

    override fun before() {
        Firebase.remoteConfig.values.clear()
        Firebase.remoteConfig.values.putAll(remoteConfig)
        compose.mainClock.autoAdvance = !startPaused
    }

    override fun after() {
        stopKoin()
        Interstitial.mInterstitialAd = null
        RemoteConstant.ADMOB_MAIN_SWITCH = false
        RemoteConstant.isMainInterstitialWatched = false
        RemoteConstant.interstitialCounter = 0
    }

    fun chain(): RuleChain = RuleChain.outerRule(this).around(compose)

    companion object {
        /** The server outlives the tests: RetrofitHelper reads its address once per run. */
        val ratesUrl: String by lazy { RatesServer.start(0).also { System.setProperty("rates.base.url", it) } }
    }
}
