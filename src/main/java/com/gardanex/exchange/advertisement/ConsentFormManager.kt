package com.gardanex.exchange.advertisement

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Gathers consent, then starts Mobile Ads. A listener set later is told the current state at once,
 * so one that arrives after consent still learns of it.
 */
class ConsentFormManager {

    enum class MobileAdsState { UNINITIALIZED, INITIALIZED, CONSENT_OBTAINED, CONSENT_ERROR, OBTAINED }

    private val _mobileAdsState = MutableStateFlow(MobileAdsState.UNINITIALIZED)
    val mobileAdsState: StateFlow<MobileAdsState> = _mobileAdsState
    private var onMobileAdsStateChanged: ((MobileAdsState) -> Unit)? = null

    fun setOnMobileAdsStateChanged(listener: (MobileAdsState) -> Unit) {
        onMobileAdsStateChanged = listener
        listener(_mobileAdsState.value)
    }

    fun initialize(activity: Activity, params: ConsentRequestParameters) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                if (formError != null || !consentInformation.canRequestAds()) {
                    update(MobileAdsState.CONSENT_ERROR)
                } else {
                    update(MobileAdsState.CONSENT_OBTAINED)
                    MobileAds.initialize(activity)
                    // Listeners hear CONSENT_OBTAINED once; later activities read INITIALIZED.
                    _mobileAdsState.value = MobileAdsState.INITIALIZED
                }
            }
        }, { update(MobileAdsState.CONSENT_ERROR) })
    }

    /** Consent and Mobile Ads were settled by an earlier activity. */
    fun obtained() = update(MobileAdsState.OBTAINED)

    private fun update(state: MobileAdsState) {
        _mobileAdsState.value = state
        onMobileAdsStateChanged?.invoke(state)
    }
}
