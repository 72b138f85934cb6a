/*
 * Immutable snapshot of the graph screen: currency pair, date range, chart points, today's rate
 * and banner-ad status, starting in the loading state.
 */
package com.gardanex.exchange.ui.graph

import com.gardanex.exchange.advertisement.BannerAdState
import com.gardanex.exchange.ui.base.SelectCurrencyType
import com.gardanex.exchange.ui.base.UiState
import com.gardanex.exchange.ui.utils.previousMonth
import com.google.android.gms.ads.AdView
import java.time.LocalDate

data class CurrencyGraphState(
  val loading: Boolean = true,
  val endDate: LocalDate = LocalDate.now(),
  val startDate: LocalDate = endDate.previousMonth(),
  val fromCurrency: String = "USD",
  val fromCountryCode: String? = null,
  val toCurrency: String = "GBP",
  val toCountryCode: String? = null,
  val selectedOption: RangeOption = RangeOption.OneMonth,
  val todayRate: Float = 0f,
  val options: List<RangeOption> = listOf(),
  val pointsData: List<Point> = listOf(),
  val timeStamp: String = "",
  val selectCurrencyType: SelectCurrencyType? = null,
  val bannerAd: BannerAdState<AdView> = BannerAdState.Loading(true),
) : UiState
