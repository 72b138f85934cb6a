/*
 * Registers networking singletons with Koin: the OkHttp client and Retrofit come from
 * RetrofitHelper, and the currency API service is created from that Retrofit.
 */
package com.gardanex.exchange.di

import com.gardanex.exchange.data.local.util.NetworkStatusTracker
import com.gardanex.exchange.data.remote.helper.RetrofitHelper
import com.gardanex.exchange.data.remote.service.CurrencyApiService
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {
    single<OkHttpClient> {
        RetrofitHelper.okHttpClient
    }
    single<Retrofit> {
        RetrofitHelper.retrofit
    }
    single<CurrencyApiService> {
        // Resolving Retrofit through Koin ties the service to the shared RetrofitHelper instance.
        get<Retrofit>().create(CurrencyApiService::class.java)
    }
    single<NetworkStatusTracker> {
        NetworkStatusTracker(get())
    }
}
