/*
 * Carries no data and serves only as the effect type parameter of CurrencyListViewModel.
 */
package com.gardanex.exchange.ui.currencylist

import com.gardanex.exchange.ui.base.UiEffect

class CurrencyListEffect : UiEffect
