/*
 * Hosts the whole Compose UI and wires app-wide concerns around it. onCreate starts the ad consent
 * setup in the background and then sets the content. The content applies the selected locale,
 * reports each navigation destination and toggles the status bar. It shows the bottom bar only
 * when NavigationGraph asks for it, and shows an internet dialog when the application reports a
 * lost connection. A back-press callback registered at the end of onCreate requires two presses
 * within 1500 ms to finish the activity.
 */
package com.gardanex.exchange.ui

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.gardanex.exchange.CurrencyConverterApp
import com.gardanex.exchange.R
import com.gardanex.exchange.advertisement.ConsentFormManager
import com.gardanex.exchange.data.local.util.NetworkStatus
import com.gardanex.exchange.ui.components.InternetDialog
import com.gardanex.exchange.ui.theme.CurrencyConverterTheme
import com.gardanex.exchange.ui.utils.updateResources
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val TAG = "MainActivity"

@Preview
@Composable
fun CustomBottomNavigationPreview() {
}

class MainActivity : ComponentActivity() {
    /**
     * Resolved lazily through Koin on first access; its selectedLocale flow drives the locale
     * effect in setContent.
     */
    val viewModel by viewModel<MainViewModel>()
    private var doubleBackToExitPressedOnce = false
    /**
     * Holds the last network status acted on, so repeated reports of the same status are ignored;
     * because it starts as Available, an initial Available report leaves the dialog hidden.
     */
    var alreadyNetworkState = NetworkStatus.Available

    /**
     * Runs on the IO dispatcher. If the ads manager is not yet INITIALIZED, it builds consent
     * request parameters with debug settings and passes them to adsManager.initialize; otherwise
     * it waits 2 seconds and calls adsManager.obtained.
     */
    private suspend fun initConsentForm(activity: Activity): Unit = withContext(Dispatchers.IO) {
        if (CurrencyConverterApp.adsManager.mobileAdsState.value != ConsentFormManager.MobileAdsState.INITIALIZED) {
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
            val debugSettings = ConsentDebugSettings.Builder(activity).apply {
                setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            }.build()
            ConsentRequestParameters.Builder().apply {
                setConsentDebugSettings(debugSettings)
            }.build().also {
                CurrencyConverterApp.adsManager.initialize(activity, it)
            }
        } else {
            Log.d("CurrencyConverterApp", "loadInterstitial: Consent off")
            delay(2000)
            CurrencyConverterApp.adsManager.obtained()
        }
    }

    fun pushFireBaseEvent(route: String) {
        // Launched in lifecycleScope, so unfinished work is cancelled when the activity is
        // destroyed; the cast throws ClassCastException if the application is not a
        // CurrencyConverterApp.
        lifecycleScope.launch {
            val app = applicationContext as CurrencyConverterApp
            app.pushFireBaseEvent(route)
        }
    }




    // Hide the status bar
    fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false) // Allow the layout to extend into the system bars
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.statusBars())
            // The hidden status bar reappears briefly when the user swipes from the edge and then
            // hides again.
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    // Show the status bar
    fun showSystemUI() {
        // Undoes hideSystemUI: content stops drawing behind the system bars and the status bar
        // returns. Giving it a white background needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        WindowCompat.setDecorFitsSystemWindows(
            window,
            true,
        )

        WindowInsetsControllerCompat(window, window.decorView).apply {
            show(WindowInsetsCompat.Type.statusBars())
        }
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.white)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate: Called")
        launchOneSignalTask(this)
        // Consent setup runs concurrently with composition, so the UI does not wait for it.
        lifecycleScope.launch {
            initConsentForm(this@MainActivity)
        }

        setContent {
            CurrencyConverterTheme {
                val selectedLocaleState = viewModel.selectedLocale.collectAsState()
                // Holds the latest destination route, or an empty string for a destination without
                // a route; it is passed to InternetDialog.
                val currentRoute = remember { mutableStateOf("") }
                // Re-runs whenever the selected locale changes. An empty value is skipped;
                // otherwise the locale is stored app-wide and the activity's resources are
                // updated.
                LaunchedEffect(selectedLocaleState.value) {
                    if (selectedLocaleState.value.isNotEmpty()){
                        CurrencyConverterApp.CURRENT_LOCALE = selectedLocaleState.value
                        this@MainActivity.updateResources(selectedLocaleState.value)
                        Log.d(TAG, "onCreate: selectedLocaleState ${selectedLocaleState.value}")
                    }
                }
                val navController = rememberNavController()
                navController.addOnDestinationChangedListener { _, destination, _ ->
                    currentRoute.value = destination.route ?: ""

                    Log.d(TAG, "onCreate: ${currentRoute.value}")
                    // Every destination change is reported, and only the splash and onboarding
                    // screens run with the status bar hidden.
                    pushFireBaseEvent(currentRoute.value)
                    if (currentRoute.value == Screen.SplashScreen.route || currentRoute.value == Screen.OnboardingScreen.route){
                        hideSystemUI()
                    }else{
                        showSystemUI()

                    }
                }

                // Starts false, so no bottom bar is composed until the NavigationGraph callback
                // sets it to true.
                val buttonsVisible = remember { mutableStateOf(false) }
                Scaffold(
                    bottomBar = {
                        if (buttonsVisible.value){
                            BottomBar(
                                navController = navController,
                                application = application,
                                this@MainActivity,
                                Modifier
                                    .navigationBarsPadding(),
                            )
                        }
                    }
                ) { paddingValues ->
                    NavigationGraph(
                        Modifier.padding(paddingValues),
                        this@MainActivity,
                        navController = navController) {
                        buttonsVisible.value = it

                    }
                }



                val isNetworkDialogShowing = remember { mutableStateOf(false) }
                val app = application as CurrencyConverterApp
                // The application calls this with each network status. Only a change of status
                // flips the dialog flag: shown on Unavailable, hidden again on Available.
                app.onNetworkStateChanged = {

                    when (it) {
                        NetworkStatus.Available -> {

                            if (alreadyNetworkState != NetworkStatus.Available) {
                                Log.d(TAG, "onNetworkStateChanged: Available")
                                alreadyNetworkState = NetworkStatus.Available
                                isNetworkDialogShowing.value = false

                            }

                        }

                        NetworkStatus.Unavailable -> {
                            if (alreadyNetworkState != NetworkStatus.Unavailable) {
                                Log.d(TAG, "onNetworkStateChanged: Unavailable")
                                alreadyNetworkState = NetworkStatus.Unavailable
                                isNetworkDialogShowing.value = true
                            }

                        }

                    }

                }
                if (isNetworkDialogShowing.value) {
                    InternetDialog(currentRoute.value)

                }
            }


        }
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // at least started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The first press sets the flag, shows a toast and posts a 1500 ms reset on the main
            // looper; a second press before the reset finishes the activity. Example: presses at 0
            // ms and 1200 ms exit, while presses at 0 ms and 2000 ms show the toast twice.
            if (doubleBackToExitPressedOnce) {
                finish()
            } else {
                doubleBackToExitPressedOnce = true

                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.double_tap_for_exit),
                    Toast.LENGTH_SHORT
                ).show()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doubleBackToExitPressedOnce =
                        false
                }, 1500)
            }
        }

    }

}
