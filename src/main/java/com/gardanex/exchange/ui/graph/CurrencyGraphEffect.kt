/*
 * Marker effect type for the currency graph screen, carrying no data.
 */
package com.gardanex.exchange.ui.graph

import com.gardanex.exchange.ui.base.UiEffect

class CurrencyGraphEffect : UiEffect
