/*
 * Sets up the application process: forces the light theme, starts dependency injection,
 * initializes Firebase, OneSignal and the Room database on background coroutines, starts network
 * monitoring and picks the platform vibrator. The app registers itself as its own activity
 * lifecycle listener to remember the most recently created activity. The interstitial load
 * callback uses that activity to reapply the stored locale. UI code observes two nullable
 * callbacks: one for network status, fed by NetworkStatusCollector, and one for interstitial ad
 * state. Analytics events pass through a filter that drops an immediate repeat of the same event
 * name.
 */
package com.gardanex.exchange

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.gardanex.exchange.advertisement.ConsentFormManager
import com.gardanex.exchange.advertisement.Interstitial
import com.gardanex.exchange.advertisement.InterstitialAdsState
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.data.local.AppDatabase
import com.gardanex.exchange.data.local.util.NetworkStatus
import com.gardanex.exchange.data.local.util.NetworkStatusTracker
import com.gardanex.exchange.di.databaseModule
import com.gardanex.exchange.di.networkModule
import com.gardanex.exchange.di.repositoryModule
import com.gardanex.exchange.di.converterUseCaseModule
import com.gardanex.exchange.di.viewModelModule
import com.gardanex.exchange.ui.utils.updateResources
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

private const val TAG = "CurrencyConverterApp"

class CurrencyConverterApp : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Most recently created activity. It is cleared when any activity is destroyed, so after
     * creating A, then B, then destroying A, it is null while B is still alive.
     */
    private var currentActivity: Activity? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var isRepeated = false
    /**
     * Holds the last event name that was accepted for logging; pushFireBaseEvent compares against
     * it.
     */
    private var pushedEvent = ""
    private lateinit var vibrator: Vibrator

    /**
     * Built on first access, which happens in checkInternetConnectivity during onCreate.
     */
    private val networkStatusTracker: NetworkStatusTracker by lazy {
        NetworkStatusTracker(applicationContext)
    }

    /**
     * Set by observers; while it is null, the changes delivered by NetworkStatusCollector are
     * dropped.
     */
    var onNetworkStateChanged: ((NetworkStatus) -> Unit)? = null
    var onInterstitialAdsStateChanged: ((InterstitialAdsState) -> Unit)? = null

    /**
     * Only the last pushed name is remembered, and params are not compared, so the sequence A, A,
     * B logs A then B. The analytics instance is fetched on the first call, which is logged too.
     */
    suspend fun pushFireBaseEvent(name: String, params: Bundle? = null) {
        withContext(Dispatchers.IO) {
            isRepeated = pushedEvent == name
            if (isRepeated) return@withContext
            pushedEvent = name
            (firebaseAnalytics ?: Firebase.analytics.also { firebaseAnalytics = it }).logEvent(name, params)
        }
    }

    suspend fun loadInterstitial(whichAd: String, adId: String) {
        // A disabled main switch and an empty ad id both report OFF and skip loading entirely, so
        // no LOADING state is sent.
        if (!RemoteConstant.ADMOB_MAIN_SWITCH || adId.isEmpty()) {
            Log.d(TAG, "loadInterstitial: off")
            onInterstitialAdsStateChanged?.invoke(InterstitialAdsState.INTERSTITIAL_OFF)
            return
        }
        onInterstitialAdsStateChanged?.invoke(InterstitialAdsState.INTERSTITIAL_LOADING)
        // The callback's flag is true when the ad loaded and false when it failed. The stored
        // locale is reapplied to the current activity, if one exists, before either state is
        // reported.
        interstitial.loadInterstitial(applicationContext, adId, whichAd) {
            currentActivity?.updateResources(CURRENT_LOCALE)
            if (it) {
                Log.d(TAG, "loadInterstitial: loaded")
                onInterstitialAdsStateChanged?.invoke(InterstitialAdsState.INTERSTITIAL_LOADED)
            } else {
                onInterstitialAdsStateChanged?.invoke(InterstitialAdsState.INTERSTITIAL_FAILED)
                Log.d(TAG, "loadInterstitial: failed")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Registered before anything else starts, so the first activity's creation is captured in
        // currentActivity.
        registerActivityLifecycleCallbacks(this)

        startKoin {
            androidLogger()
            androidContext(applicationContext)
            modules(
                listOf(
                    networkModule,
                    databaseModule,
                    repositoryModule,
                    viewModelModule,
                    converterUseCaseModule
                )
            )
        }

        // The three startup tasks run in separate coroutines with no ordering between them, and
        // onCreate does not wait for any of them.
        CoroutineScope(Dispatchers.IO).launch { FirebaseApp.initializeApp(applicationContext) }
        CoroutineScope(Dispatchers.IO).launch { initOneSignal() }
        CoroutineScope(Dispatchers.IO).launch { initRoomDB(applicationContext) }

        checkInternetConnectivity()

        // Must stay in onCreate, because vibratePhone reads this lateinit field and throws if it
        // is called before the field is set. API 31 and above obtain the vibrator through
        // VibratorManager.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    suspend fun initOneSignal() {
        withContext(Dispatchers.IO) {
            OneSignal.initWithContext(
                applicationContext,
                "YOUR_ONESIGNAL_APP_ID"
            )
        }
    }

    suspend fun vibratePhone() {
        // Vibrate for 500 milliseconds
        withContext(Dispatchers.IO) {
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    // If either branch throws IllegalArgumentException, the catch retries with
                    // amplitude -1, which VibrationEffect treats as the device default amplitude.
                    vibrator.vibrate(VibrationEffect.createOneShot(500, 0))
                } else {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, 100))
                }
            } catch (e: IllegalArgumentException) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, -1))
            }
        }
    }

    fun checkInternetConnectivity() {
        // Each status the tracker emits is handed to a NetworkStatusCollector bound to this app.
        GlobalScope.launch {
            networkStatusTracker.networkStatus.collect(NetworkStatusCollector(this@CurrencyConverterApp))
        }
    }

    private suspend fun initRoomDB(context: Context) {
        // The returned rows are not kept.
        AppDatabase.createDB(context).cityTimeZoneDao().getAll()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    companion object {
        /**
         * Shared across the process and read whenever an interstitial load finishes.
         */
        var CURRENT_LOCALE = ""
        /**
         * Both objects are created on first use and shared process-wide.
         */
        val adsManager by lazy { ConsentFormManager() }
        val interstitial by lazy { Interstitial() }
    }
}
