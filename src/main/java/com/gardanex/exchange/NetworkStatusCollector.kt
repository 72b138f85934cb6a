/*
 * Forwards each network status from the tracker's flow to the app's onNetworkStateChanged
 * callback. A status is passed on only when a fresh isNetworkAvailable check on the app agrees
 * with it; any status that the check contradicts is dropped.
 */
package com.gardanex.exchange

import com.gardanex.exchange.data.local.util.NetworkStatus
import com.gardanex.exchange.data.local.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStatusCollector(
    private val app: CurrencyConverterApp,
) : FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        when (value) {
            NetworkStatus.Available -> {
                if (app.isNetworkAvailable())
                    app.onNetworkStateChanged?.invoke(NetworkStatus.Available)
            }

            NetworkStatus.Unavailable -> {
                if (!app.isNetworkAvailable())
                    app.onNetworkStateChanged?.invoke(NetworkStatus.Unavailable)
            }
        }
    }
}
