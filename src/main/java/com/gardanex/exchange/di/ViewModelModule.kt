/*
 * Registers the app's ViewModels with Koin so screens can obtain them with their dependencies
 * supplied. Each entry is a factory, so every request builds a new instance. Each get() is
 * resolved by the type of its constructor parameter, and a type with no definition fails when that
 * ViewModel is requested.
 */
package com.gardanex.exchange.di

import com.gardanex.exchange.ui.MainViewModel
import com.gardanex.exchange.ui.calculator.CalculatorViewModel
import com.gardanex.exchange.ui.currencylist.CurrencyListViewModel
import com.gardanex.exchange.ui.exchangeconverter.ExchangeConverterViewModel
import com.gardanex.exchange.ui.graph.CurrencyGraphViewModel
import com.gardanex.exchange.ui.onboarding.OnBoardingViewModel
import com.gardanex.exchange.ui.selectlanguage.SelectLanguageViewModel
import com.gardanex.exchange.ui.settings.SettingsViewModel
import com.gardanex.exchange.ui.splash.SplashViewModel
import com.gardanex.exchange.ui.timezones.SelectTimezoneViewModel
import com.gardanex.exchange.ui.worldclock.WorldClockViewModel
import org.koin.dsl.module

/**
 * This module represents the dependency injection for all the ViewModels in the app
 */
val viewModelModule = module{
    // A factory rather than a single, so no two requests share one ViewModel instance.
    factory{
        MainViewModel(get())
    }

    factory {
        SplashViewModel(get(),get(),get())
    }

    factory{
        OnBoardingViewModel(get())
    }

    // The only entry here with no injected dependencies.
    factory{
        CalculatorViewModel()
    }

    factory{
        SelectTimezoneViewModel(get())
    }

    factory{
        CurrencyListViewModel(get())
    }

    factory{
        WorldClockViewModel(get(),get())
    }

    factory{
        CurrencyGraphViewModel(get(),get(),get(),get())
    }

    factory{
        SelectLanguageViewModel(get())
    }

    factory{
        // Adding or removing a constructor parameter requires adding or removing a get() here.
        ExchangeConverterViewModel(get(),get(),get(),get(),get())
    }

    factory{
        SettingsViewModel(get())
    }
}
