/*
 * The two states the network tracker reports: connected or disconnected.
 */
package com.gardanex.exchange.data.local.util

enum class NetworkStatus{
    Available, Unavailable
}
