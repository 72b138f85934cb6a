package com.gardanex.exchange.data.remote.model

/**
 * Wrapper class to handle API responses and errors
 */
sealed class APIResponseHelper<out T> {
    /**
     * API response is successful
     * */
    data class Success<out T>(val data: T) : APIResponseHelper<T>()

    /**
     * API response is failed with exception
     * */
    data class Failure(val exception: Throwable) : APIResponseHelper<Nothing>()
}
