package com.gardanex.exchange

/**
 * File-private log tag, so other files can declare their own TAG.
 */
private const val TAG = "CurrencyConverterApp"
