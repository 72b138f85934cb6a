/*
 * Registers the converter use cases with Koin, each built around the MainRepository singleton, so
 * every use case reaches data only through that shared repository.
 */
package com.gardanex.exchange.di

import com.gardanex.exchange.domain.repository.MainRepository
import com.gardanex.exchange.domain.usecase.CountryAndCurrencyListUseCase
import com.gardanex.exchange.domain.usecase.CurrentExchangeRatesUseCase
import com.gardanex.exchange.domain.usecase.CustomKeyboardListUseCase
import com.gardanex.exchange.domain.usecase.RemoteConfigUseCase
import com.gardanex.exchange.domain.usecase.SelectedCurrencyUseCase
import com.gardanex.exchange.domain.usecase.TimeSeriesUseCase
import com.gardanex.exchange.domain.usecase.ZoneUseCase
import com.gardanex.exchange.domain.usecase.ZonesUseCase
import org.koin.dsl.module

/**
 * Resolving MainRepository requires repositoryModule to be loaded in the same Koin start-up;
 * otherwise creating any of these use cases fails at injection time.
 */
val converterUseCaseModule = module {
    // factory gives a fresh use case on each injection, while the repository inside it stays the
    // single instance from repositoryModule.
    factory<RemoteConfigUseCase> {
        RemoteConfigUseCase(get<MainRepository>())
    }
    factory<CustomKeyboardListUseCase> {
        CustomKeyboardListUseCase(get<MainRepository>())
    }
    factory<CountryAndCurrencyListUseCase> {
        CountryAndCurrencyListUseCase(get<MainRepository>())
    }
    factory<CurrentExchangeRatesUseCase> {
        CurrentExchangeRatesUseCase(get<MainRepository>())
    }
    factory<ZoneUseCase> {
        ZoneUseCase(get<MainRepository>())
    }
    factory<ZonesUseCase> {
        ZonesUseCase(get<MainRepository>())
    }
    factory<SelectedCurrencyUseCase> {
        SelectedCurrencyUseCase(get<MainRepository>())
    }
    factory<TimeSeriesUseCase> {
        TimeSeriesUseCase(get<MainRepository>())
    }
}
