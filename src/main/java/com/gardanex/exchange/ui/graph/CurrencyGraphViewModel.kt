/*
 * Drives a currency history chart screen. It keeps the from/to currency pair, the chosen time
 * range and the chart points in one state object, and rebuilds that state in answer to UI events.
 * setInitialState first resolves the two currency codes through SelectedCurrencyUseCase and then
 * loads history. Each later event that changes the pair or the range updates state first and then
 * calls convertCurrency in a new coroutine. convertCurrency reads the state at that moment, asks
 * TimeSeriesUseCase for rates based on the from currency between startDate and endDate, and turns
 * the rates for the to currency into indexed points. The shared historyRequest job lets a newer
 * convertCurrency call cancel one still in flight.
 */
package com.gardanex.exchange.ui.graph

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.gardanex.exchange.R
import com.gardanex.exchange.data.local.converters.Converters
import com.gardanex.exchange.data.local.util.MyPreferences
import com.gardanex.exchange.data.remote.model.APIResponseHelper
import com.gardanex.exchange.data.remote.model.ExchangeHistoryRequest
import com.gardanex.exchange.domain.mapper.ExchangeHistoryMapper
import com.gardanex.exchange.domain.usecase.SelectedCurrencyUseCase
import com.gardanex.exchange.domain.usecase.TimeSeriesUseCase
import com.gardanex.exchange.ui.base.BaseViewModel
import com.gardanex.exchange.ui.base.SelectCurrencyType
import com.gardanex.exchange.ui.utils.formatForApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import java.time.LocalDate

class CurrencyGraphViewModel(
    private val timeSeriesUseCase: TimeSeriesUseCase,
    private val selectedCurrencyUseCase: SelectedCurrencyUseCase,
    private val context: Application,
    private val myPreferences: MyPreferences
) : BaseViewModel<CurrencyGraphEvent, CurrencyGraphState, CurrencyGraphEffect>() {

    fun setInitialState(from : String , to : String){
        viewModelScope.launch {
            // The lookup finishes before state is set, and convertCurrency runs afterwards in this
            // same coroutine, so the first request uses the resolved pair rather than the state's
            // defaults.
            selectedCurrencyUseCase.invoke(from,to).also {currencies->
                setState {
                    copy(
                        fromCurrency = currencies.from.currency,
                        fromCountryCode = currencies.from.countryCode,
                        toCurrency = currencies.to.currency,
                        toCountryCode = currencies.to.countryCode
                    )
                }
                convertCurrency()
            }
        }

    }
    /**
     * The chart starts with all six range choices listed; the start and end dates and any default
     * selection come from CurrencyGraphState's own defaults.
     */
    override fun createInitialState(): CurrencyGraphState = CurrencyGraphState(
        options = listOf(
            RangeOption.ThreeDays,
            RangeOption.OneWeek,
            RangeOption.OneMonth,
            RangeOption.ThreeMonth,
            RangeOption.SixMonth,
            RangeOption.OneYear
        )
    )



    override fun handleEvent(event: CurrencyGraphEvent) {
        when (event) {
            // The click handlers only record which side the picker is for; OnCurrencySelected
            // later reads this to decide which currency to replace.
            CurrencyGraphEvent.OnFromCurrencyClick -> {
                setState {
                    copy(
                        selectCurrencyType = SelectCurrencyType.FromCurrency
                    )
                }
            }

            CurrencyGraphEvent.OnToCurrencyClick -> {
                setState {
                    copy(
                        selectCurrencyType = SelectCurrencyType.ToCurrency
                    )
                }
            }

            is CurrencyGraphEvent.OnCurrencySelected -> {
                val selectCurrencyType = currentState.selectCurrencyType
                // A selection that arrives with no side recorded is dropped, with no state change
                // and no saved preference.
                if (selectCurrencyType != null) {
                    when (selectCurrencyType) {
                        SelectCurrencyType.ToCurrency -> {
                            viewModelScope.launch {
                                // Picking the currency already shown skips the lookup and the
                                // reload, so no history request is made.
                                if (currentState.toCurrency == event.selectedCurrency) {
                                    // currency unchanged, nothing to reload
                                } else {
                                    selectedCurrencyUseCase.getSelectedCurrency(currency = event.selectedCurrency)
                                        .also {
                                            setState {
                                                copy(
                                                    toCurrency = it.currency,
                                                    toCountryCode = it.countryCode,
                                                    selectCurrencyType = null
                                                )
                                            }
                                            // The reload runs in a coroutine of its own, and that
                                            // coroutine's Job is the one convertCurrency records
                                            // for later cancelling.
                                            viewModelScope.launch {
                                                convertCurrency()
                                            }
                                        }
                                }

                            }
                            // The choice is saved in a separate coroutine, so it is written even
                            // when the currency is unchanged and does not wait for the lookup.
                            viewModelScope.launch {
                                myPreferences.writeToSelectedCurrency(event.selectedCurrency)
                            }
                        }

                        // Mirrors the ToCurrency branch for the base side, saving through
                        // writeFromSelectedCurrency instead.
                        SelectCurrencyType.FromCurrency -> {
                            viewModelScope.launch {
                                if (currentState.fromCurrency == event.selectedCurrency) {
                                    // currency unchanged, nothing to reload
                                } else {
                                    selectedCurrencyUseCase.getSelectedCurrency(currency = event.selectedCurrency)
                                        .also {
                                            setState {
                                                copy(
                                                    fromCurrency = it.currency,
                                                    fromCountryCode = it.countryCode,
                                                    selectCurrencyType = null
                                                )
                                            }
                                            viewModelScope.launch {
                                                convertCurrency()
                                            }
                                        }
                                }
                            }
                            viewModelScope.launch {
                                myPreferences.writeFromSelectedCurrency(event.selectedCurrency)
                            }

                        }
                    }
                }
            }

            is CurrencyGraphEvent.OnOptionSelectedChanged -> {
                // The start date is derived from the current endDate, which this handler leaves
                // unchanged.
                val startDate = calculateStartDate(event.selectedOption)
                // Points are cleared and loading is raised at once, so the previous range's chart
                // is not shown while the new range loads.
                setState {
                    copy(
                        startDate = startDate,
                        loading = true,
                        selectedOption = event.selectedOption,
                        pointsData = emptyList()
                    )
                }

                viewModelScope.launch {
                    convertCurrency()
                }
            }

            CurrencyGraphEvent.OnSwapClick -> {
                // The snapshot lets each side take the other's old value; the picker side is
                // cleared as well.
                val state = currentState
                setState {
                    copy(
                        fromCurrency = state.toCurrency,
                        fromCountryCode = state.toCountryCode,
                        toCurrency = state.fromCurrency,
                        toCountryCode = state.fromCountryCode,
                        selectCurrencyType = null
                    )
                }
                viewModelScope.launch {
                    convertCurrency()
                }
            }
        }
    }

    /**
     * Each range counts back from endDate with java.time arithmetic. Month and year steps keep the
     * day of month and clamp it to the target month's length, so one month back from the 31st
     * lands on the last day of the shorter month.
     */
    private fun calculateStartDate(selectedOption: RangeOption): LocalDate {
        val endDate = currentState.endDate
        return when (selectedOption) {
            RangeOption.ThreeDays -> endDate.minusDays(3)

            RangeOption.OneWeek -> endDate.minusWeeks(1)

            RangeOption.OneMonth -> {
                endDate.minusMonths(1)
            }

            RangeOption.ThreeMonth -> {
                endDate.minusMonths(3)
            }

            RangeOption.SixMonth -> {
                endDate.minusMonths(6)
            }

            RangeOption.OneYear -> {
                endDate.minusYears(1)
            }
        }
    }

    /**
     * Job of the coroutine running the latest convertCurrency call; it is null until the first
     * call.
     */
    private var historyRequest: Job? = null

    /**
     * loading is set first, and the response clears it; a failure leaves no points, so the screen
     * shows its no-data text. A newer call cancels the one still waiting for its answer, so an
     * older range or pair cannot overwrite the newer one.
     */
    suspend fun convertCurrency() {
        historyRequest?.cancel()
        // coroutineContext[Job] is the Job of the calling coroutine, so each call needs its own
        // launched coroutine. A second call made in the same coroutine would cancel that
        // coroutine.
        historyRequest = coroutineContext[Job]
        setState {
            copy(
                loading = true
            )
        }

        // One snapshot feeds both the request and the mapper, so the rates are picked for the same
        // pair that was requested, even if state changes during the call.
        val current = currentState
        // Only the from currency goes into the request, as the base; the to currency is applied
        // afterwards when mapping.
        val request = ExchangeHistoryRequest(
            context.resources.getString(R.string.API_TOKEN),
            current.fromCurrency,
            current.startDate.formatForApi(),
            current.endDate.formatForApi()
        )


        val result = timeSeriesUseCase.invoke(request)

        when (result) {
            is APIResponseHelper.Failure -> {
                // The exception is logged under the tag TAG.
                Log.e("TAG", "Conversion failure : ", result.exception)
                setState { copy(loading = false) }
            }

            is APIResponseHelper.Success -> {
                // A success without a body ends the call here, before any state is written.
                val data = result.data ?: return
                // The mapper hands back its result through this callback, picking the rates for
                // current.toCurrency, and state is updated inside it.
                ExchangeHistoryMapper.invoke(data, current.toCurrency) { response ->
                    val points = mutableListOf<Point>()
                    // x is the position in the mapper's list, not a day count, so three rates get
                    // x values 0, 1 and 2 whatever dates they carry; the date text travels as the
                    // point's description.
                    response.rates.forEachIndexed { index, pair ->
                        val x = index.toFloat()
                        // A missing rate (the mapper's blank pair) still adds a point, at 0f, so
                        // indices stay contiguous. For example, rates of 1.1, "" and 1.3 become
                        // points (0, 1.1), (1, 0) and (2, 1.3).
                        val y = pair.second.toFloatOrNull() ?: 0f
                        val desc = pair.first
                        points.add(
                            Point(x , y , desc)
                        )
                    }

                    setState {
                        copy(
                            loading = false,
                            todayRate = response.todayRate,
                            pointsData = points,
                            timeStamp = Converters.toFormattedTimeAndDate(System.currentTimeMillis())
                        )
                    }

                    // Each point is printed to standard output in X, Y, description form.
                    points.forEach { point : Point ->
                        val desc = "X : ${point.x} Y: ${point.y} description ${point.description} "
                        println(desc)
                    }


                }
            }
        }
    }

}
