/*
 * Base type for the converter screen's effects, under the shared UiEffect contract.
 */
package com.gardanex.exchange.ui.exchangeconverter

import com.gardanex.exchange.ui.base.UiEffect

sealed class ExchangeConverterEffect : UiEffect
