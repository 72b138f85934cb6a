/*
 * Holds two fixed in-memory catalogs: currencies, each with a display name and a region code for
 * its flag, and app languages, each with a language code, a region and a display name. Entries are
 * written with readable local parameter names. Two private factory functions then rename those
 * values into the model classes' own fields. Both lists are built once, on first access to Lists,
 * and stay unchanged at run time.
 */
package com.gardanex.exchange.data.local.util

import com.gardanex.exchange.data.local.model.CountryAndCurrency
import com.gardanex.exchange.data.local.model.Language

/**
 * Because Lists is an object, its lists are created once and shared by every caller, and listOf
 * makes them read-only, so adding a currency or language means editing these entries. Inside the
 * body, the unqualified CountryAndCurrency and Language calls resolve to the private member
 * functions below, not to the imported model classes. Members of the implicit receiver take
 * priority over imports, and only those functions accept parameter names such as countryName and
 * flag.
 */
object Lists {
    /**
     * In each entry, countryName is the display text, countryCode is the three-letter currency
     * code and flag is a two-letter region. For example, United Kingdom/GBP/GB becomes a model
     * with country United Kingdom, currency GBP and countryCode GB, so a lookup by the model's
     * countryCode finds the flag region, not the currency. USD is placed first, and the rest run
     * by currency code. Currencies shared by several places use one region for the flag: EUR uses
     * EU, XAF uses CF, XCD uses AG, XOF uses CI, XPF uses PF and ANG uses NL. Some of these
     * entries put the currency's name rather than a country in countryName.
     */
    val countryAndCurrencyList = listOf(
        CountryAndCurrency(
            countryName = "United States",
            countryCode = "USD",
            flag = "US"
        ),
        CountryAndCurrency(
            countryName = "United Arab Emirates",
            countryCode = "AED",
            flag = "AE"
        ),
        CountryAndCurrency(
            countryName = "Afghanistan",
            countryCode = "AFN",
            flag = "AF"
        ),
        CountryAndCurrency(
            countryName = "Albania",
            countryCode = "ALL",
            flag = "AL"
        ),
        CountryAndCurrency(
            countryName = "Armenia",
            countryCode = "AMD",
            flag = "AM"
        ),
        CountryAndCurrency(
            countryName = "Netherlands Antilles",
            countryCode = "ANG",
            flag = "NL"
        ),
        CountryAndCurrency(
            countryName = "Angola",
            countryCode = "AOA",
            flag = "AO"
        ),
        CountryAndCurrency(
            countryName = "Argentina",
            countryCode = "ARS",
            flag = "AR"
        ),
        CountryAndCurrency(
            countryName = "Australia",
            countryCode = "AUD",
            flag = "AU"
        ),
        CountryAndCurrency(
            countryName = "Aruba",
            countryCode = "AWG",
            flag = "AW"
        ),
        CountryAndCurrency(
            countryName = "Azerbaijan",
            countryCode = "AZN",
            flag = "AZ"
        ),
        CountryAndCurrency(
            countryName = "Bosnia and Herzegovina",
            countryCode = "BAM",
            flag = "BA"
        ),
        CountryAndCurrency(
            countryName = "Barbados",
            countryCode = "BBD",
            flag = "BB"
        ),
        CountryAndCurrency(
            countryName = "Bangladesh",
            countryCode = "BDT",
            flag = "BD"
        ),
        CountryAndCurrency(
            countryName = "Bulgaria",
            countryCode = "BGN",
            flag = "BG"
        ),
        CountryAndCurrency(
            countryName = "Bahrain",
            countryCode = "BHD",
            flag = "BH"
        ),
        CountryAndCurrency(
            countryName = "Burundi",
            countryCode = "BIF",
            flag = "BI"
        ),
        CountryAndCurrency(
            countryName = "Bermuda",
            countryCode = "BMD",
            flag = "BM"
        ),
        CountryAndCurrency(
            countryName = "Brunei Darussalam",
            countryCode = "BND",
            flag = "BN"
        ),
        CountryAndCurrency(
            countryName = "Bolivia",
            countryCode = "BOB",
            flag = "BO"
        ),
        CountryAndCurrency(
            countryName = "Brazil",
            countryCode = "BRL",
            flag = "BR"
        ),
        CountryAndCurrency(
            countryName = "Bahamas",
            countryCode = "BSD",
            flag = "BS"
        ),
        CountryAndCurrency(
            countryName = "Bhutan",
            countryCode = "BTN",
            flag = "BT"
        ),
        CountryAndCurrency(
            countryName = "Botswana",
            countryCode = "BWP",
            flag = "BW"
        ),
        CountryAndCurrency(
            countryName = "Belarus",
            countryCode = "BYN",
            flag = "BY"
        ),
        CountryAndCurrency(
            countryName = "Belize",
            countryCode = "BZD",
            flag = "BZ"
        ),
        CountryAndCurrency(
            countryName = "Canada",
            countryCode = "CAD",
            flag = "CA"
        ),
        CountryAndCurrency(
            countryName = "Congo/Kinshasa",
            countryCode = "CDF",
            flag = "CD"
        ),
        CountryAndCurrency(
            countryName = "Switzerland",
            countryCode = "CHF",
            flag = "CH"
        ),
        CountryAndCurrency(
            countryName = "Chile",
            countryCode = "CLP",
            flag = "CL"
        ),
        CountryAndCurrency(
            countryName = "China",
            countryCode = "CNY",
            flag = "CN"
        ),
        CountryAndCurrency(
            countryName = "Colombia",
            countryCode = "COP",
            flag = "CO"
        ),
        CountryAndCurrency(
            countryName = "Costa Rica",
            countryCode = "CRC",
            flag = "CR"
        ),
        CountryAndCurrency(
            countryName = "Cuba",
            countryCode = "CUP",
            flag = "CU"
        ),
        CountryAndCurrency(
            countryName = "Cape Verde",
            countryCode = "CVE",
            flag = "CV"
        ),
        CountryAndCurrency(
            countryName = "Czech Republic",
            countryCode = "CZK",
            flag = "CZ"
        ),
        CountryAndCurrency(
            countryName = "Djibouti",
            countryCode = "DJF",
            flag = "DJ"
        ),
        CountryAndCurrency(
            countryName = "Denmark",
            countryCode = "DKK",
            flag = "DK"
        ),
        CountryAndCurrency(
            countryName = "Dominican Republic",
            countryCode = "DOP",
            flag = "DO"
        ),
        CountryAndCurrency(
            countryName = "Algeria",
            countryCode = "DZD",
            flag = "DZ"
        ),
        CountryAndCurrency(
            countryName = "Egypt",
            countryCode = "EGP",
            flag = "EG"
        ),
        CountryAndCurrency(
            countryName = "Eritrea",
            countryCode = "ERN",
            flag = "ER"
        ),
        CountryAndCurrency(
            countryName = "Ethiopia",
            countryCode = "ETB",
            flag = "ET"
        ),
        CountryAndCurrency(
            countryName = "Euro Member Countries",
            countryCode = "EUR",
            flag = "EU"
        ),
        CountryAndCurrency(
            countryName = "Fiji",
            countryCode = "FJD",
            flag = "FJ"
        ),
        CountryAndCurrency(
            countryName = "Falkland Islands (Malvinas)",
            countryCode = "FKP",
            flag = "FK"
        ),
        CountryAndCurrency(
            countryName = "Faroe Islands",
            countryCode = "FOK",
            flag = "FO"
        ),
        CountryAndCurrency(
            countryName = "United Kingdom",
            countryCode = "GBP",
            flag = "GB"
        ),
        CountryAndCurrency(
            countryName = "Georgia",
            countryCode = "GEL",
            flag = "GE"
        ),
        CountryAndCurrency(
            countryName = "Guernsey",
            countryCode = "GGP",
            flag = "GG"
        ),
        CountryAndCurrency(
            countryName = "Ghana",
            countryCode = "GHS",
            flag = "GH"
        ),
        CountryAndCurrency(
            countryName = "Gibraltar",
            countryCode = "GIP",
            flag = "GI"
        ),
        CountryAndCurrency(
            countryName = "Gambia",
            countryCode = "GMD",
            flag = "GM"
        ),
        CountryAndCurrency(
            countryName = "Guinea",
            countryCode = "GNF",
            flag = "GN"
        ),
        CountryAndCurrency(
            countryName = "Guatemala",
            countryCode = "GTQ",
            flag = "GT"
        ),
        CountryAndCurrency(
            countryName = "Guyana",
            countryCode = "GYD",
            flag = "GY"
        ),
        CountryAndCurrency(
            countryName = "Hong Kong",
            countryCode = "HKD",
            flag = "HK"
        ),
        CountryAndCurrency(
            countryName = "Honduras",
            countryCode = "HNL",
            flag = "HN"
        ),
        CountryAndCurrency(
            countryName = "Croatia",
            countryCode = "HRK",
            flag = "HR"
        ),
        CountryAndCurrency(
            countryName = "Haiti",
            countryCode = "HTG",
            flag = "HT"
        ),
        CountryAndCurrency(
            countryName = "Hungary",
            countryCode = "HUF",
            flag = "HU"
        ),
        CountryAndCurrency(
            countryName = "Indonesia",
            countryCode = "IDR",
            flag = "ID"
        ),
        CountryAndCurrency(
            countryName = "Israel",
            countryCode = "ILS",
            flag = "IL"
        ),
        CountryAndCurrency(
            countryName = "Isle of Man",
            countryCode = "IMP",
            flag = "IM"
        ),
        CountryAndCurrency(
            countryName = "India",
            countryCode = "INR",
            flag = "IN"
        ),
        CountryAndCurrency(
            countryName = "Iraq",
            countryCode = "IQD",
            flag = "IQ"
        ),
        CountryAndCurrency(
            countryName = "Iran",
            countryCode = "IRR",
            flag = "IR"
        ),
        CountryAndCurrency(
            countryName = "Iceland",
            countryCode = "ISK",
            flag = "IS"
        ),
        CountryAndCurrency(
            countryName = "Jersey",
            countryCode = "JEP",
            flag = "JE"
        ),
        CountryAndCurrency(
            countryName = "Jamaica",
            countryCode = "JMD",
            flag = "JM"
        ),
        CountryAndCurrency(
            countryName = "Jordan",
            countryCode = "JOD",
            flag = "JO"
        ),
        CountryAndCurrency(
            countryName = "Japan",
            countryCode = "JPY",
            flag = "JP"
        ),
        CountryAndCurrency(
            countryName = "Kenya",
            countryCode = "KES",
            flag = "KE"
        ),
        CountryAndCurrency(
            countryName = "Kyrgyzstan",
            countryCode = "KGS",
            flag = "KG"
        ),
        CountryAndCurrency(
            countryName = "Cambodia",
            countryCode = "KHR",
            flag = "KH"
        ),
        CountryAndCurrency(
            countryName = "Kiribati",
            countryCode = "KID",
            flag = "KI"
        ),
        CountryAndCurrency(
            countryName = "Comoros",
            countryCode = "KMF",
            flag = "KM"
        ),
        CountryAndCurrency(
            countryName = "South Korea",
            countryCode = "KRW",
            flag = "KR"
        ),
        CountryAndCurrency(
            countryName = "Kuwait",
            countryCode = "KWD",
            flag = "KW"
        ),
        CountryAndCurrency(
            countryName = "Cayman Islands",
            countryCode = "KYD",
            flag = "KY"
        ),
        CountryAndCurrency(
            countryName = "Kazakhstan",
            countryCode = "KZT",
            flag = "KZ"
        ),
        CountryAndCurrency(
            countryName = "Laos",
            countryCode = "LAK",
            flag = "LA"
        ),
        CountryAndCurrency(
            countryName = "Lebanon",
            countryCode = "LBP",
            flag = "LB"
        ),
        CountryAndCurrency(
            countryName = "Sri Lanka",
            countryCode = "LKR",
            flag = "LK"
        ),
        CountryAndCurrency(
            countryName = "Liberia",
            countryCode = "LRD",
            flag = "LR"
        ),
        CountryAndCurrency(
            countryName = "Lesotho",
            countryCode = "LSL",
            flag = "LS"
        ),
        CountryAndCurrency(
            countryName = "Libya",
            countryCode = "LYD",
            flag = "LY"
        ),
        CountryAndCurrency(
            countryName = "Morocco",
            countryCode = "MAD",
            flag = "MA"
        ),
        CountryAndCurrency(
            countryName = "Moldova",
            countryCode = "MDL",
            flag = "MD"
        ),
        CountryAndCurrency(
            countryName = "Madagascar",
            countryCode = "MGA",
            flag = "MG"
        ),
        CountryAndCurrency(
            countryName = "North Macedonia",
            countryCode = "MKD",
            flag = "MK"
        ),
        CountryAndCurrency(
            countryName = "Myanmar",
            countryCode = "MMK",
            flag = "MM"
        ),
        CountryAndCurrency(
            countryName = "Mongolia",
            countryCode = "MNT",
            flag = "MN"
        ),
        CountryAndCurrency(
            countryName = "Macau",
            countryCode = "MOP",
            flag = "MO"
        ),
        CountryAndCurrency(
            countryName = "Mauritania",
            countryCode = "MRU",
            flag = "MR"
        ),
        CountryAndCurrency(
            countryName = "Mauritius",
            countryCode = "MUR",
            flag = "MU"
        ),
        CountryAndCurrency(
            countryName = "Maldives",
            countryCode = "MVR",
            flag = "MV"
        ),
        CountryAndCurrency(
            countryName = "Malawi",
            countryCode = "MWK",
            flag = "MW"
        ),
        CountryAndCurrency(
            countryName = "Mexico",
            countryCode = "MXN",
            flag = "MX"
        ),
        CountryAndCurrency(
            countryName = "Malaysia",
            countryCode = "MYR",
            flag = "MY"
        ),
        CountryAndCurrency(
            countryName = "Mozambique",
            countryCode = "MZN",
            flag = "MZ"
        ),
        CountryAndCurrency(
            countryName = "Namibia",
            countryCode = "NAD",
            flag = "NA"
        ),
        CountryAndCurrency(
            countryName = "Nigeria",
            countryCode = "NGN",
            flag = "NG"
        ),
        CountryAndCurrency(
            countryName = "Nicaragua",
            countryCode = "NIO",
            flag = "NI"
        ),
        CountryAndCurrency(
            countryName = "Norway",
            countryCode = "NOK",
            flag = "NO"
        ),
        CountryAndCurrency(
            countryName = "Nepal",
            countryCode = "NPR",
            flag = "NP"
        ),
        CountryAndCurrency(
            countryName = "New Zealand",
            countryCode = "NZD",
            flag = "NZ"
        ),
        CountryAndCurrency(
            countryName = "Oman",
            countryCode = "OMR",
            flag = "OM"
        ),
        CountryAndCurrency(
            countryName = "Pakistan",
            countryCode = "PKR",
            flag = "PK"
        ),
        CountryAndCurrency(
            countryName = "Panama",
            countryCode = "PAB",
            flag = "PA"
        ),
        CountryAndCurrency(
            countryName = "Peru",
            countryCode = "PEN",
            flag = "PE"
        ),
        CountryAndCurrency(
            countryName = "Papua New Guinea",
            countryCode = "PGK",
            flag = "PG"
        ),
        CountryAndCurrency(
            countryName = "Philippines",
            countryCode = "PHP",
            flag = "PH"
        ),
        CountryAndCurrency(
            countryName = "Poland",
            countryCode = "PLN",
            flag = "PL"
        ),
        CountryAndCurrency(
            countryName = "Paraguay",
            countryCode = "PYG",
            flag = "PY"
        ),
        CountryAndCurrency(
            countryName = "Qatar",
            countryCode = "QAR",
            flag = "QA"
        ),
        CountryAndCurrency(
            countryName = "Romania",
            countryCode = "RON",
            flag = "RO"
        ),
        CountryAndCurrency(
            countryName = "Serbia",
            countryCode = "RSD",
            flag = "RS"
        ),
        CountryAndCurrency(
            countryName = "Russia",
            countryCode = "RUB",
            flag = "RU"
        ),
        CountryAndCurrency(
            countryName = "Rwanda",
            countryCode = "RWF",
            flag = "RW"
        ),
        CountryAndCurrency(
            countryName = "Saudi Arabia",
            countryCode = "SAR",
            flag = "SA"
        ),
        CountryAndCurrency(
            countryName = "Solomon Islands",
            countryCode = "SBD",
            flag = "SB"
        ),
        CountryAndCurrency(
            countryName = "Seychelles",
            countryCode = "SCR",
            flag = "SC"
        ),
        CountryAndCurrency(
            countryName = "Sudan",
            countryCode = "SDG",
            flag = "SD"
        ),
        CountryAndCurrency(
            countryName = "Sweden",
            countryCode = "SEK",
            flag = "SE"
        ),
        CountryAndCurrency(
            countryName = "Singapore",
            countryCode = "SGD",
            flag = "SG"
        ),
        CountryAndCurrency(
            countryName = "Saint Helena",
            countryCode = "SHP",
            flag = "SH"
        ),
        CountryAndCurrency(
            countryName = "Sierra Leone",
            countryCode = "SLL",
            flag = "SL"
        ),
        CountryAndCurrency(
            countryName = "Somalia",
            countryCode = "SOS",
            flag = "SO"
        ),
        CountryAndCurrency(
            countryName = "Suriname",
            countryCode = "SRD",
            flag = "SR"
        ),
        CountryAndCurrency(
            countryName = "South Sudan",
            countryCode = "SSP",
            flag = "SS"
        ),
        CountryAndCurrency(
            countryName = "São Tomé and Príncipe",
            countryCode = "STN",
            flag = "ST"
        ),
        CountryAndCurrency(
            countryName = "Syria",
            countryCode = "SYP",
            flag = "SY"
        ),
        CountryAndCurrency(
            countryName = "Eswatini",
            countryCode = "SZL",
            flag = "SZ"
        ),
        CountryAndCurrency(
            countryName = "Thailand",
            countryCode = "THB",
            flag = "TH"
        ),
        CountryAndCurrency(
            countryName = "Tajikistan",
            countryCode = "TJS",
            flag = "TJ"
        ),
        CountryAndCurrency(
            countryName = "Turkmenistan",
            countryCode = "TMT",
            flag = "TM"
        ),
        CountryAndCurrency(
            countryName = "Tunisia",
            countryCode = "TND",
            flag = "TN"
        ),
        CountryAndCurrency(
            countryName = "Tonga",
            countryCode = "TOP",
            flag = "TO"
        ),
        CountryAndCurrency(
            countryName = "Turkey",
            countryCode = "TRY",
            flag = "TR"
        ),
        CountryAndCurrency(
            countryName = "Trinidad and Tobago",
            countryCode = "TTD",
            flag = "TT"
        ),
        CountryAndCurrency(
            countryName = "Taiwan",
            countryCode = "TWD",
            flag = "TW"
        ),
        CountryAndCurrency(
            countryName = "Tanzania",
            countryCode = "TZS",
            flag = "TZ"
        ),
        CountryAndCurrency(
            countryName = "Ukraine",
            countryCode = "UAH",
            flag = "UA"
        ),
        CountryAndCurrency(
            countryName = "Uganda",
            countryCode = "UGX",
            flag = "UG"
        ),
        CountryAndCurrency(
            countryName = "Uruguay",
            countryCode = "UYU",
            flag = "UY"
        ),
        CountryAndCurrency(
            countryName = "Uzbekistan",
            countryCode = "UZS",
            flag = "UZ"
        ),
        CountryAndCurrency(
            countryName = "Venezuela",
            countryCode = "VES",
            flag = "VE"
        ),
        CountryAndCurrency(
            countryName = "Vietnam",
            countryCode = "VND",
            flag = "VN"
        ),
        CountryAndCurrency(
            countryName = "Vanuatu",
            countryCode = "VUV",
            flag = "VU"
        ),
        CountryAndCurrency(
            countryName = "Samoa",
            countryCode = "WST",
            flag = "WS"
        ),
        CountryAndCurrency(
            countryName = "CFA Franc BEAC",
            countryCode = "XAF",
            flag = "CF"
        ),
        CountryAndCurrency(
            countryName = "East Caribbean Dollar",
            countryCode = "XCD",
            flag = "AG"
        ),
        CountryAndCurrency(
            countryName = "CFA Franc BCEAO",
            countryCode = "XOF",
            flag = "CI"
        ),
        CountryAndCurrency(
            countryName = "CFP Franc",
            countryCode = "XPF",
            flag = "PF"
        ),
        CountryAndCurrency(
            countryName = "Yemen",
            countryCode = "YER",
            flag = "YE"
        ),
        CountryAndCurrency(
            countryName = "South Africa",
            countryCode = "ZAR",
            flag = "ZA"
        ),
        CountryAndCurrency(
            countryName = "Zambia",
            countryCode = "ZMW",
            flag = "ZM"
        ),
        CountryAndCurrency(
            countryName = "Zimbabwe",
            countryCode = "ZWL",
            flag = "ZW"
        )
    )

    /**
     * In each entry, languageCode is the lowercase language code, country is an uppercase region
     * and languageName is the English display name. The 29 entries stay in written order, so
     * English is third and Hungarian last, because nothing sorts them. Indonesian is written as
     * "in" and Norwegian as "no", so anything matching on langCode must use these exact strings.
     * These regions are not taken from the currency list: FR, DE, GR, IT, PT, ES and SK appear
     * here but are not a flag there, since the euro entry uses EU.
     */
    val languageList = listOf(
        Language(
            languageCode = "af",
            country = "ZA",
            languageName = "Afrikaans"
        ),
        Language(
            languageCode = "az",
            country = "AZ",
            languageName = "Azerbaijani"
        ),
        Language(
            languageCode = "en",
            country = "US",
            languageName = "English"
        ),
        Language(
            languageCode = "ar",
            country = "SA",
            languageName = "Arabic"
        ),
        Language(
            languageCode = "bg",
            country = "BG",
            languageName = "Bulgarian"
        ),
        Language(
            languageCode = "zh",
            country = "CN",
            languageName = "Chinese"
        ),
        Language(
            languageCode = "cs",
            country = "CZ",
            languageName = "Czech"
        ),
        Language(
            languageCode = "da",
            country = "DK",
            languageName = "Danish"
        ),
        Language(
            languageCode = "fr",
            country = "FR",
            languageName = "French"
        ),
        Language(
            languageCode = "de",
            country = "DE",
            languageName = "German"
        ),
        Language(
            languageCode = "el",
            country = "GR",
            languageName = "Greek"
        ),
        Language(
            languageCode = "hi",
            country = "IN",
            languageName = "Hindi"
        ),
        Language(
            languageCode = "in",
            country = "ID",
            languageName = "Indonesian"
        ),
        Language(
            languageCode = "it",
            country = "IT",
            languageName = "Italian"
        ),
        Language(
            languageCode = "ja",
            country = "JP",
            languageName = "Japanese"
        ),
        Language(
            languageCode = "ko",
            country = "KR",
            languageName = "Korean"
        ),
        Language(
            languageCode = "ms",
            country = "MY",
            languageName = "Malay"
        ),
        Language(
            languageCode = "no",
            country = "NO",
            languageName = "Norwegian"
        ),
        Language(
            languageCode = "pl",
            country = "PL",
            languageName = "Polish"
        ),
        Language(
            languageCode = "fa",
            country = "IR",
            languageName = "Persian"
        ),
        Language(
            languageCode = "pt",
            country = "PT",
            languageName = "Portuguese"
        ),
        Language(
            languageCode = "es",
            country = "ES",
            languageName = "Spanish"
        ),
        Language(
            languageCode = "th",
            country = "TH",
            languageName = "Thai"
        ),
        Language(
            languageCode = "tr",
            country = "TR",
            languageName = "Turkish"
        ),
        Language(
            languageCode = "vi",
            country = "VN",
            languageName = "Vietnamese"
        ),
        Language(
            languageCode = "ru",
            country = "RU",
            languageName = "Russian"
        ),
        Language(
            languageCode = "ro",
            country = "RO",
            languageName = "Romanian"
        ),
        Language(
            languageCode = "sk",
            country = "SK",
            languageName = "Slovak"
        ),
        Language(
            languageCode = "hu",
            country = "HU",
            languageName = "Hungarian"
        ),
    )

    /**
     * The entries above name the fields by what they hold; this maps them onto the model:
     * country name, three-letter currency code, and the region used for the flag.
     */
    private fun CountryAndCurrency(countryName: String, countryCode: String, flag: String) =
        com.gardanex.exchange.data.local.model.CountryAndCurrency(country = countryName, currency = countryCode, countryCode = flag)

    /**
     * Renames the entry fields onto the model: languageCode goes to langCode, country to
     * countryCode and languageName to displayName. For example, af/ZA/Afrikaans becomes langCode
     * af, countryCode ZA and displayName Afrikaans. Here the model's countryCode holds the region,
     * just as it holds the flag region in the currency factory.
     */
    private fun Language(languageCode: String, country: String, languageName: String) =
        com.gardanex.exchange.data.local.model.Language(countryCode = country, langCode = languageCode, displayName = languageName)
}
