package com.gardanex.exchange.data.remote.helper

import android.util.Log
import com.gardanex.exchange.data.remote.model.APIResponseHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the HTTP clients and the Retrofit instance for API access
 * */
object RetrofitHelper {
    const val END_POINT = "RatesApi/ExchangeHistory"
    const val EXCHANGE_RATE = "RatesApi/ExchangeRate"
    // The system property rates.base.url (e.g. a local stand-in server) overrides the default.
    private val BASE_URL =
        System.getProperty("rates.base.url") ?: "https://rates-service.example"

    val cookieStore = mutableListOf<Cookie>()

    // Keeps only the cookies of the latest response and sends them with every request
    private val cookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Replaces rather than merges, so a cookie from an earlier response is dropped once a
            // later response saves any cookies.
            this@RetrofitHelper.cookieStore.clear()
            this@RetrofitHelper.cookieStore.addAll(cookies)
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Returns the shared list itself, so every request sends the same cookies for any URL.
            return cookieStore
        }
    }

    val okHttpClient = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .cookieJar(cookieJar)
        .build()

    /**
     * Shared Retrofit instance
     * */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(provideOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * The Retrofit instance is built with this client, not okHttpClient, so its requests get body
     * logging and two-minute timeouts but no cookie jar.
     */
    private fun provideOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Bodies are logged, but the AUTHORIZATION header's token is written as ██.
        logging.redactHeader("AUTHORIZATION")

        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Just call request to get parsed response or any error happen
     * */
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): APIResponseHelper<T> {
        return try {
            val response = call()
            Log.i("API", "Response: $response")
            if (response.isSuccessful) {
                Log.i("API", "Response: ${response.body()}")
                // A successful response with a null body throws here and is returned as Failure by
                // the catch below.
                return APIResponseHelper.Success(response.body()!!)
            } else {
                Log.i("API", "Response: ${response.message()}")
                // A non-2xx status becomes a Failure carrying only the HTTP status message.
                return APIResponseHelper.Failure(Throwable(response.message()))
            }
        } catch (e: Exception) {
            // A cancelled caller stays cancelled rather than getting a Failure.
            if (e is CancellationException) throw e
            e.printStackTrace()
            Log.i("API", "Error: $Unit")
            APIResponseHelper.Failure(e)
        }
    }
}
