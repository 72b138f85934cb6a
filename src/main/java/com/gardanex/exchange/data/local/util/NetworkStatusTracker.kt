/*
 * Turns the platform's connectivity callbacks into a cold Flow of NetworkStatus values. Each
 * collection of networkStatus builds its own callback and registers it for networks with internet
 * capability. Each availability event then emits Available, and each loss emits Unavailable.
 * Cancelling the collection unregisters that callback.
 */
package com.gardanex.exchange.data.local.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@ExperimentalCoroutinesApi
class NetworkStatusTracker(
    context: Context
) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            // Only a requestNetwork timeout triggers this, so the registered callback never gets
            // it.
            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Unavailable)
            }
        }
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        // A callback may be registered once; a second registration throws.
        connectivityManager.apply {
            registerNetworkCallback(request, networkStatusCallback)
        }
        // callbackFlow requires this suspension: it keeps the flow open until collection stops,
        // then removes the callback so no events are sent into a closed channel.
        awaitClose{
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }
}
