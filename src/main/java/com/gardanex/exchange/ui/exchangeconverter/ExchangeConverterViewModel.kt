package com.gardanex.exchange.ui.exchangeconverter

/**
 * Kept to 23 characters, the Android log tag limit before API 26.
 */
private const val TAG = "CurrencyConverterViewMo"
