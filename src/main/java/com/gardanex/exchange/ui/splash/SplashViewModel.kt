/*
 * Drives the splash screen. It reacts to ad-consent changes by fetching remote config and loading
 * a splash interstitial, and it reacts to the app's interstitial callbacks by updating the loading
 * flags and showing the start button. A first-run flag read from preferences is kept in state and
 * decides the next screen. When start is clicked, a loaded ad is shown first through an effect,
 * and navigation happens in the ad's completion action.
 */
package com.gardanex.exchange.ui.splash

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.gardanex.exchange.CurrencyConverterApp
import com.gardanex.exchange.advertisement.ConsentFormManager
import com.gardanex.exchange.advertisement.ConsentFormManager.MobileAdsState
import com.gardanex.exchange.advertisement.InterstitialAdsState
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.data.local.util.MyPreferences
import com.gardanex.exchange.data.local.util.isNetworkAvailable
import com.gardanex.exchange.domain.usecase.RemoteConfigUseCase
import com.gardanex.exchange.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel(
    private val application: Application,
    private val preferences: MyPreferences,
    private val remoteConfigUseCase: RemoteConfigUseCase
) :
    BaseViewModel<SplashScreenEvent, SplashScreenState, SplashScreenEffect>() {

    private val TAG = "SplashViewModel"

    init {

        // The consent listener is registered in its own coroutine. Collecting the first-run flow
        // below suspends for as long as that flow keeps emitting.
        viewModelScope.launch {
            val adsManager = CurrencyConverterApp.adsManager
            consentFormState(adsManager)
        }

        viewModelScope.launch {
            preferences.isFirstRun().collect {
                setState { copy(isFirstRun = it) }
            }
        }

        (application as CurrencyConverterApp).onInterstitialAdsStateChanged = {
            // Only INTERSTITIAL_LOADED marks an ad as showable. Loaded, failed and off all clear
            // isLoading and set showButton, so the splash can move on whether or not an ad
            // exists.
            when (it) {
                // Clearing isInterstitialLoaded here means OnStartClick skips the ad until a
                // LOADED callback arrives.
                InterstitialAdsState.INTERSTITIAL_LOADING -> {
                    viewModelScope.launch {
                        setState { copy(loadingState = 3, isInterstitialLoaded = false) }
                    }
                }
                InterstitialAdsState.INTERSTITIAL_LOADED -> {
                    viewModelScope.launch {
                        setState { copy(isLoading = false, showButton = true, isInterstitialLoaded = true) }
                    }
                }
                InterstitialAdsState.INTERSTITIAL_FAILED -> {
                    viewModelScope.launch {
                        setState { copy(isLoading = false, showButton = true, isInterstitialLoaded = false) }
                    }
                }
                InterstitialAdsState.INTERSTITIAL_OFF -> {
                    viewModelScope.launch {
                        setState { copy(isLoading = false, showButton = true, isInterstitialLoaded = false) }
                    }
                }
            }

        }
    }

    override fun createInitialState(): SplashScreenState = SplashScreenState()

    override fun handleEvent(event: SplashScreenEvent) {
        when (event) {

            SplashScreenEvent.OnStartClick -> {
                viewModelScope.launch {
                    // The flag is read when the click happens. If an ad is loaded, only the
                    // ShowInterstitial effect is sent, and navigation waits for the action passed
                    // in showInterstitialAd. Otherwise navigation starts right away.
                    if (uiState.value.isInterstitialLoaded) {
                        setEffect { SplashScreenEffect.ShowInterstitial }
                    } else {
                        gotoNextCompose()
                    }
                }
            }
        }
    }

    private fun loadInterstitial() {
        // loadingState goes to 2 before the load starts. The INTERSTITIAL_LOADING callback later
        // moves it to 3.
        setState { copy(loadingState = 2) }
        viewModelScope.launch {
            (application as CurrencyConverterApp).loadInterstitial(
                "splash", RemoteConstant.ADMOB_SPLASH_SCREEN_INTERSTITIAL_ID
            )
        }
    }


    /**
     * True isFirstRun goes to the localization screen and false goes to the converter. If the
     * preferences flow has not emitted yet, the value from the initial SplashScreenState decides.
     */
    private fun gotoNextCompose() {

        viewModelScope.launch(Dispatchers.IO) {
            if (uiState.value.isFirstRun) {
                setEffect { SplashScreenEffect.ToLocalizationScreen }
            } else {
                setEffect { SplashScreenEffect.ExchangeConverterScreen }
            }
        }
    }

    /**
     * The action navigates and then clears isInterstitialLoaded, so a later OnStartClick navigates
     * directly instead of asking to show the same ad again.
     */
    fun showInterstitialAd(activity: Activity) {
        CurrencyConverterApp.interstitial.showInterstitial(activity, action = {
            gotoNextCompose()
            setState { copy(isInterstitialLoaded = false) }
        })
    }


    /**
     * INITIALIZED, CONSENT_OBTAINED, OBTAINED and CONSENT_ERROR with a network all run the
     * remote-config use case with loadInterstitial as its callback. The ad load starts only when
     * the use case calls it back, which lets it read the splash unit id from RemoteConstant.
     */
    private fun consentFormState(adsManager: ConsentFormManager) {
        adsManager.setOnMobileAdsStateChanged {
            when (it) {
                MobileAdsState.INITIALIZED -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        remoteConfigUseCase.invoke {
                            loadInterstitial()
                        }
                    }
                }
                MobileAdsState.UNINITIALIZED -> {
                    // Only records loadingState 1. No config fetch or ad load starts.
                    setState { copy(loadingState = 1) }
                }
                MobileAdsState.CONSENT_OBTAINED -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        remoteConfigUseCase.invoke {
                            loadInterstitial()
                        }
                    }
                    // This runs right after the launch without waiting for it. loadInterstitial
                    // later sets the same value 2 again.
                    setState { copy(loadingState = 2) }
                }
                MobileAdsState.CONSENT_ERROR -> {
                    // Without a network, no config fetch or ad load starts from this branch. The
                    // app's connectivity check runs instead, and the ad flags stay as they are.
                    if (application.isNetworkAvailable()) {
                        viewModelScope.launch(Dispatchers.IO) {
                            remoteConfigUseCase.invoke {
                                loadInterstitial()
                            }
                        }
                    } else {
                        (application as CurrencyConverterApp).checkInternetConnectivity()
                    }
                }
                MobileAdsState.OBTAINED -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        remoteConfigUseCase.invoke {
                            loadInterstitial()
                        }
                    }
                }
            }
        }
    }

}
