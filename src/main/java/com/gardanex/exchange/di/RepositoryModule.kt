/*
 * Registers one shared MainRepositoryImpl, bound to the MainRepository interface and built from
 * the Koin-resolved API service and app database, plus a single MyPreferences.
 */
package com.gardanex.exchange.di

import com.gardanex.exchange.data.local.util.MyPreferences
import com.gardanex.exchange.data.repository.MainRepositoryImpl
import com.gardanex.exchange.domain.repository.MainRepository
import org.koin.dsl.module

val repositoryModule = module {
    single<MainRepository> {
        MainRepositoryImpl(
            currencyApiService = get(),
            appDatabase = get()
        )
    }
    single<MyPreferences> {
        MyPreferences(get())
    }

}
