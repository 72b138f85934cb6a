// Stand-in for the rates API's data (https://rates-service.example): a rough USD-based rate table,
// one entry per currency in Lists.countryAndCurrencyList, read by RatesServer.
package com.gardanex.exchange.ratesserver

/** Units of each currency per 1 USD (approximate values, not market data). */
internal val usdRates: Map<String, Double> = mapOf(
    "USD" to 1.0, "AED" to 3.6725, "AFN" to 70.5, "ALL" to 92.5, "AMD" to 390.0, "ANG" to 1.79,
    "AOA" to 910.0, "ARS" to 960.0, "AUD" to 1.52, "AWG" to 1.79, "AZN" to 1.7, "BAM" to 1.8,
    "BBD" to 2.0, "BDT" to 119.5, "BGN" to 1.8, "BHD" to 0.376, "BIF" to 2900.0, "BMD" to 1.0,
    "BND" to 1.34, "BOB" to 6.91, "BRL" to 5.6, "BSD" to 1.0, "BTN" to 84.0, "BWP" to 13.4,
    "BYN" to 3.27, "BZD" to 2.0, "CAD" to 1.37, "CDF" to 2850.0, "CHF" to 0.86, "CLP" to 940.0,
    "CNY" to 7.12, "COP" to 4200.0, "CRC" to 515.0, "CUP" to 24.0, "CVE" to 101.5, "CZK" to 23.2,
    "DJF" to 177.7, "DKK" to 6.87, "DOP" to 60.0, "DZD" to 133.5, "EGP" to 48.5, "ERN" to 15.0,
    "ETB" to 118.0, "EUR" to 0.92, "FJD" to 2.23, "FKP" to 0.77, "FOK" to 6.87, "GBP" to 0.77,
    "GEL" to 2.72, "GGP" to 0.77, "GHS" to 15.8, "GIP" to 0.77, "GMD" to 70.0, "GNF" to 8630.0,
    "GTQ" to 7.73, "GYD" to 209.0, "HKD" to 7.78, "HNL" to 24.9, "HRK" to 6.93, "HTG" to 131.5,
    "HUF" to 365.0, "IDR" to 15600.0, "ILS" to 3.75, "IMP" to 0.77, "INR" to 84.0, "IQD" to 1310.0,
    "IRR" to 42000.0, "ISK" to 137.0, "JEP" to 0.77, "JMD" to 158.0, "JOD" to 0.709, "JPY" to 149.0,
    "KES" to 129.0, "KGS" to 85.5, "KHR" to 4060.0, "KID" to 1.52, "KMF" to 452.0, "KRW" to 1370.0,
    "KWD" to 0.306, "KYD" to 0.833, "KZT" to 485.0, "LAK" to 21900.0, "LBP" to 89500.0,
    "LKR" to 293.0, "LRD" to 192.0, "LSL" to 17.6, "LYD" to 4.8, "MAD" to 9.9, "MDL" to 17.8,
    "MGA" to 4600.0, "MKD" to 56.7, "MMK" to 2100.0, "MNT" to 3400.0, "MOP" to 8.01, "MRU" to 39.7,
    "MUR" to 46.0, "MVR" to 15.4, "MWK" to 1735.0, "MXN" to 19.7, "MYR" to 4.35, "MZN" to 63.9,
    "NAD" to 17.6, "NGN" to 1650.0, "NIO" to 36.8, "NOK" to 10.9, "NPR" to 134.4, "NZD" to 1.66,
    "OMR" to 0.385, "PKR" to 277.5, "PAB" to 1.0, "PEN" to 3.77, "PGK" to 3.95, "PHP" to 58.0,
    "PLN" to 3.97, "PYG" to 7850.0, "QAR" to 3.64, "RON" to 4.58, "RSD" to 107.7, "RUB" to 97.0,
    "RWF" to 1350.0, "SAR" to 3.75, "SBD" to 8.3, "SCR" to 13.6, "SDG" to 601.0, "SEK" to 10.5,
    "SGD" to 1.32, "SHP" to 0.77, "SLL" to 22500.0, "SOS" to 571.0, "SRD" to 34.5, "SSP" to 2800.0,
    "STN" to 22.6, "SYP" to 13000.0, "SZL" to 17.6, "THB" to 33.6, "TJS" to 10.65, "TMT" to 3.5,
    "TND" to 3.09, "TOP" to 2.35, "TRY" to 34.3, "TTD" to 6.78, "TWD" to 32.2, "TZS" to 2720.0,
    "UAH" to 41.2, "UGX" to 3670.0, "UYU" to 41.5, "UZS" to 12800.0, "VES" to 42.5, "VND" to 25300.0,
    "VUV" to 119.0, "WST" to 2.72, "XAF" to 603.0, "XCD" to 2.7, "XOF" to 603.0, "XPF" to 110.0,
    "YER" to 250.0, "ZAR" to 17.6, "ZMW" to 26.8, "ZWL" to 322.0,
)
