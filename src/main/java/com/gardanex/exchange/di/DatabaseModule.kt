package com.gardanex.exchange.di

import android.content.Context
import com.gardanex.exchange.data.local.AppDatabase
import org.koin.dsl.module

/**
 * single keeps one database instance for the whole Koin container.
 */
val databaseModule = module {

    /** Builds the app database from the Context provided by Koin. */
    single<AppDatabase> {
        AppDatabase.createDB(get<Context>())
    }

}
