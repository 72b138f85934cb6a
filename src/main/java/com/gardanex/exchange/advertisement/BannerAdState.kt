/*
 * Loading, failure or success of a banner ad, where Success carries a value of type T.
 */
package com.gardanex.exchange.advertisement

sealed class BannerAdState<out T> {
    data class Loading<out Nothing>(val isLoading: Boolean) : BannerAdState<Nothing>()
    data class Failed<out Nothing>(val message: String?) : BannerAdState<Nothing>()
    data class Success<out T>(val data: T) : BannerAdState<T>()
}
