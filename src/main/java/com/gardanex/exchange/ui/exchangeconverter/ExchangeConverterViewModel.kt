/*
 * Drives the converter screen. Coroutines started in init load the keypad and follow the stored
 * from- and to-currencies, fetching rates with the from-currency as base and picking out the
 * to-currency's rate. handleEvent turns UI events into state copies and further fetches. ratesList
 * is filled by fetchLatestRates on each successful response and read by convertInitialCurrency, so
 * a rate appears only after a fetch has filled it. Keypad taps edit fromValue as text, and
 * convertCurrency multiplies it by the stored rate.
 */
package com.gardanex.exchange.ui.exchangeconverter

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.gardanex.exchange.CurrencyConverterApp
import com.gardanex.exchange.R
import com.gardanex.exchange.data.local.converters.Converters
import com.gardanex.exchange.data.local.util.MyPreferences
import com.gardanex.exchange.data.remote.model.APIResponseHelper
import com.gardanex.exchange.data.remote.model.ExchangeRateRequest
import com.gardanex.exchange.domain.usecase.CurrentExchangeRatesUseCase
import com.gardanex.exchange.domain.usecase.CustomKeyboardListUseCase
import com.gardanex.exchange.domain.usecase.SelectedCurrencyUseCase
import com.gardanex.exchange.ui.base.BaseViewModel
import com.gardanex.exchange.ui.base.SelectCurrencyType
import com.gardanex.exchange.ui.utils.checkingPoint
import com.gardanex.exchange.ui.utils.isValidInput
import com.gardanex.exchange.ui.utils.toDoubleWithExceptionHandling
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "CurrencyConverterViewMo"

class ExchangeConverterViewModel(
    private val customKeyboardListUseCase: CustomKeyboardListUseCase,
    private  val getCurrentExchangeRates: CurrentExchangeRatesUseCase,
    private val selectedCurrencyUseCase: SelectedCurrencyUseCase,
    private val myPreferences: MyPreferences,
    private val context: Application
) : BaseViewModel<ExchangeConverterEvent, ExchangeConverterState, ExchangeConverterEffect>() {


    /**
     * Rates from the last successful response, one per currency in countryAndCurrency and in that
     * list's order; it is cleared and refilled on each success and read only by
     * convertInitialCurrency.
     */
    private val ratesList: ArrayList<CurrentRates> = arrayListOf()

    init {
        // The keypad's buttons. countryAndCurrency (Lists) decides which currencies
        // fetchLatestRates keeps.
        viewModelScope.launch {
           val list= customKeyboardListUseCase()
            setState { copy(keyboardButtonsList = list) }

        }
        // Each stored from-currency emission relabels the from side, marks loading and fetches
        // rates with the from-currency held in state as base, without vibration.
        viewModelScope.launch {
            myPreferences.readFromSelectedCurrency().collect { fromCurrencyCode ->

                val currency = selectedCurrencyUseCase.getSelectedCurrency(fromCurrencyCode)

                val selectedFromCurrencyText = currency.currency
                setState {
                    copy(
                        isLoading = true,
                        fromCurrency = selectedFromCurrencyText,
                        fromCountryCode = currency.countryCode,
                        fromCountryName = currency.country
                    )

                }
                fetchUpdateRates(false)
            }
        }

        viewModelScope.launch {
            // A to-currency emission updates the labels and looks its rate up in the rates already
            // fetched for the base currency; until they are there, loading goes on.
            myPreferences.readToSelectedCurrency().collect { toCurrencyCode ->

                val currency = selectedCurrencyUseCase.getSelectedCurrency(toCurrencyCode)
                val selectedToCurrencyText = currency.currency
                setState {
                    copy(
                        isLoading = true,
                        toCountryName = currency.country,
                        toCurrency = selectedToCurrencyText,
                        toCountryCode = currency.countryCode
                    )

                }
                // A to-currency change makes no request, since the base is unchanged; the rate is
                // taken from ratesList.
                convertInitialCurrency()
            }
        }

    }

    /**
     * Defaults are USD to GBP, amount "0" and rate 0.0.
     */
    override fun createInitialState(): ExchangeConverterState {
        return ExchangeConverterState()
    }
    /**
     * Scope for the angle animation. It is created on Dispatchers.IO for each CheckingUpdateRate
     * and cancelled by fetchLatestRates on both success and failure, which stops the animation.
     */
    private var rotateScope: CoroutineScope? =null
    /**
     * Steps angle from 0 to 360, one degree every 8 ms, which is 361 updates or about 2.9 s. A
     * fetch that ends sooner cancels it mid-turn. It does nothing while rotateScope is null.
     */
    private fun rotateAngle(){
        rotateScope?.launch {
            for(index in 0..360){
                delay(8L)
                setState{
                    copy(angle = index.toFloat())
                }
            }
        }
    }





    override fun handleEvent(event: ExchangeConverterEvent) {
        when(event){
            is ExchangeConverterEvent.CheckingUpdateRate ->{
                // Ignored while a load is running, so repeated taps don't start parallel fetches
                // or rotations.
                if(currentState.isLoading.not()){
                    viewModelScope.launch {
                        setState { copy(isLoading = true) }
                    }
                    // A fresh scope is needed, because the previous one was cancelled when its
                    // fetch ended and a cancelled scope starts no new coroutines.
                    rotateScope= CoroutineScope(Dispatchers.IO)
                    rotateAngle()
                    // true makes a successful fetch vibrate the phone.
                    fetchUpdateRates(true)
                }


            }
            is ExchangeConverterEvent.OnExchangeSelected ->{
                // The picker opened by OnFromExchangeClick or OnToExchangeClick decides which side
                // the chosen currency goes to.
                when (currentState.selectCurrencyType) {

                    SelectCurrencyType.FromCurrency -> {

                        // Changing the base clears both amounts and the rate, closes the picker,
                        // then fetches new rates for the new base, and stores the choice in
                        // preferences.
                        viewModelScope.launch {
                            val currency =
                                selectedCurrencyUseCase.getSelectedCurrency(event.currency)
                            setState {
                                copy(
                                    fromCurrency = currency.currency,
                                    fromCountryCode = currency.countryCode,
                                    fromCountryName = currency.country,
                                    fromValue = "0",
                                    toValue = 0.0,
                                    rate = 0.0,
                                    selectCurrencyType = null
                                )
                            }
                            viewModelScope.launch {
                                fetchLatestRates(currency.currency)
                            }
                        }
                        viewModelScope.launch {
                            myPreferences.writeFromSelectedCurrency(event.currency)
                        }
                    }

                    // The base is unchanged, so convertInitialCurrency takes the rate from
                    // ratesList with no request; if the to-currency isn't in the list, the rate
                    // stays at the 0.0 set here.
                    SelectCurrencyType.ToCurrency -> {
                        viewModelScope.launch {
                            val currency =
                                selectedCurrencyUseCase.getSelectedCurrency(event.currency)
                            setState {
                                copy(
                                    fromValue = "0",
                                    toCountryName = currency.country,
                                    toCurrency = currency.currency,
                                    toCountryCode = currency.countryCode,
                                    toValue = 0.0,
                                    rate = 0.0,
                                    selectCurrencyType = null
                                )
                            }
                            convertInitialCurrency()
                        }
                        viewModelScope.launch {
                            myPreferences.writeToSelectedCurrency(event.currency)
                        }

                    }

                    // No picker is open, so the selection is dropped.
                    null -> {}
                }

            }
            is ExchangeConverterEvent.OnFromValueChanged ->{

                // Typed input is trimmed and kept only when isValidInput accepts it. toValue is
                // reset to 0.0 rather than recomputed, unlike keypad taps, which call
                // convertCurrency.
                val inputValue = event.fromValue.trim()

                if (isValidInput(inputValue)) {
                    setState {
                        copy(fromValue = inputValue, toValue = 0.0)
                    }
                }
            }
            is ExchangeConverterEvent.OnFromExchangeClick ->{
                setState {
                    copy(selectCurrencyType = SelectCurrencyType.FromCurrency)
                }
            }
            is ExchangeConverterEvent.OnToExchangeClick  ->{
                setState {
                    copy(selectCurrencyType = SelectCurrencyType.ToCurrency)
                }
            }

            is ExchangeConverterEvent.OnSwapClick -> {
                // The snapshot is taken before setState so every swapped field reads the old
                // values. For example, from USD with fromValue "10" and to GBP with toValue 7.9
                // becomes from GBP with fromValue "7.9" and to USD with toValue parsed from "10".
                // A toValue of 0.0 becomes "0.0". rate is left as it was until the fetch replaces
                // it.
                val state = currentState
                setState {
                    copy(
                        isLoading = true,
                        fromCurrency = state.toCurrency,
                        fromCountryCode = state.toCountryCode,
                        fromCountryName = state.toCountryName,
                        fromValue = state.toValue.toString(),
                        toCountryName = state.fromCountryName,
                        toCurrency = state.fromCurrency,
                        toCountryCode = state.fromCountryCode,
                        toValue = state.fromValue.toDoubleWithExceptionHandling(),
                        selectCurrencyType = null
                    )
                }
                // Refetches with the old toCurrency as the new base; convertInitialCurrency then
                // sets the rate but leaves the swapped amounts as they are.
                viewModelScope.launch {
                    fetchLatestRates(state.toCurrency)
                }
            }

            is ExchangeConverterEvent.OnKeyboardButtonTap->{
                viewModelScope.launch {


                    // A key whose value is "." is ignored once fromValue already has a point.
                    if (event.btn.value == ".") {
                        if (uiState.value.fromValue.contains(".")) {
                            Log.d(TAG, "handleEvent: dot")
                            return@launch
                        }
                    }

                    // Keys with a non-empty title are characters added to the amount; keys without
                    // one are commands chosen by value below.
                    if (!event.btn.title.isNullOrEmpty()) {

                        // amountDeviation becomes 0 only when checkingPoint returns a non-null
                        // string of length 2, which selects the replacing branch; null or any
                        // other length appends.
                        val amount = uiState.value.fromValue.checkingPoint()
                        var amountDeviation  =1
                        if (amount!=null){
                            if (amount.length==2){
                                amountDeviation=0
                            }
                        }

                        if (amountDeviation == 0) {

                            // The last digit is replaced instead of appended
                            val fromValue = if ((uiState.value.fromValue == "0") ||
                                (uiState.value.fromValue == "0.0")
                            )
                                // A lone "0" or "0.0" is replaced outright, so a key titled 5
                                // gives "5", not "05".
                                event.btn.title.toString()
                            else
                                uiState.value.fromValue.dropLast(1)
                                .plus(event.btn.title)


                            // Results of 14 or more characters are dropped and fromValue stays as
                            // it was, so the amount is capped at 13 characters.
                            if (fromValue.length < 14) {
                                setState {
                                    copy(fromValue = fromValue)
                                }
                            }

                        } else {


                            // Appending case: "12" with a key titled 3 gives "123".
                            val fromValue = if ((uiState.value.fromValue == "0") ||
                                (uiState.value.fromValue == "0.0")
                            )
                                event.btn.title.toString()
                            else
                                uiState.value.fromValue + event.btn.title

                            // Same 13-character cap as in the replacing branch.
                            if (fromValue.length < 14) {
                                setState {
                                    copy(fromValue = fromValue)
                                }
                            }

                        }

                        // Recomputes toValue from the current text and the stored rate, even when
                        // the tap was dropped by the cap.
                        convertCurrency()

                    }
                    else{

                        // Any other value does nothing here.
                        when (event.btn.value) {
                            "refresh" -> {
                                // Like CheckingUpdateRate, but without the isLoading guard and
                                // without starting the rotation.
                                viewModelScope.launch {
                                    setState {
                                        copy(isLoading = true)
                                    }
                                }

                                fetchUpdateRates(true)
                            }
                            "c" -> {
                                // Clears both amounts and keeps the rate.
                                setState {
                                    copy(fromValue = "0", toValue = 0.0)
                                }
                            }
                            "remove" -> {
                                // Backspace: "12.5" becomes "12." and "7" becomes "", which is
                                // stored as "0"; convertCurrency then runs on the stored text.
                                if (uiState.value.fromValue.isNotEmpty()) {
                                    val fromValue = uiState.value.fromValue.dropLast(1)
                                    setState {


                                        copy(
                                            fromValue = if (fromValue.isEmpty()) "0"
                                            else fromValue
                                        )
                                    }

                                    convertCurrency()
                                }
                            }

                        }

                    }
                }


            }


        }
    }

     /**
      * Fetches with whatever fromCurrency the state holds when the coroutine runs;
      * isVibrationEnable matters only on success.
      */
     internal  fun fetchUpdateRates(isVibrationEnable: Boolean){
        viewModelScope.launch {
            fetchLatestRates(uiState.value.fromCurrency,isVibrationEnable)
        }
    }

    /**
     * Multiplies the typed amount by rate, for example "12.5" × 0.787 = 9.8375. With rate 0.0,
     * before any fetch or after a currency change, the result is 0.0.
     */
    internal fun convertCurrency() {

        try {


            val amount = currentState.fromValue


            // An empty amount leaves toValue unchanged.
            if (amount.isEmpty()) return


            val toAmount = amount.toDouble() * currentState.rate

            Log.d(TAG, "convertCurrency: $toAmount")


            setState {
                this.copy(toValue = toAmount)
            }

        } catch (e: NumberFormatException) {
            // Non-numeric input leaves the converted value unchanged
        }
    }

    /**
     * Looks up the state's toCurrency in ratesList, stores its rate rounded to three decimals,
     * ends loading, stamps the time and resets angle to 0. With no matching entry the state is
     * left untouched, including isLoading and toValue.
     */
    private fun convertInitialCurrency() {

        try {
            val selectedToCurrency = currentState.toCurrency
            ratesList.forEach { currentRate ->

                if (currentRate.currency ==selectedToCurrency) {

                    // !! throws on a null rate; the catch below turns that into isLoading false
                    // plus the message.
                    val fromRate=currentRate.rate!!*1.0
                    val valueOnCurrency = String.format(Locale.US,"%.3f",fromRate)
                    val valueDouble =valueOnCurrency.toDouble()






                    // toValue is not recomputed here; the next convertCurrency call uses the new
                    // rate.
                    setState {
                        this.copy(
                            isLoading = false,
                            rate = valueDouble,
                            timeStamp = Converters.toFormattedTime(System.currentTimeMillis()),
                            angle = 0f
                        )

                    }
                }
            }
        } catch (e: Exception) {

            setState {
                this.copy(isLoading = false, exception = e.message)
            }
        }
    }

    private suspend fun fetchLatestRates(baseCurrency: String,isVibrationEnable:Boolean=false) {
        // The request carries the API token from string resources and the base currency; the
        // result is either Failure or Success.
        val apiToken = context.resources.getString(R.string.API_TOKEN)
        val input = ExchangeRateRequest(apiToken ,baseCurrency)
        val exchangeRates = getCurrentExchangeRates.invoke(input)
        when (exchangeRates) {
            is APIResponseHelper.Failure -> {

                // Stops the rotation and ends loading with the failure's message.
                rotateScope?.cancel()
                setState {
                    copy(isLoading = false, exception = exchangeRates.exception.message)

                }
                println(exchangeRates.exception)
            }
            is APIResponseHelper.Success -> {
                try {
                    rotateScope?.cancel()
                    // rates is read as a Gson JsonObject keyed by currency code.
                    val jsonObjectRates = exchangeRates.data.getAsJsonObject("rates")
                    // Cleared before refilling, so if a currency fails to parse partway through,
                    // only the entries before it remain.
                    ratesList.clear()

                    // Only the currencies in countryAndCurrency are kept from the response.
                    uiState.value.countryAndCurrency.forEach {

                        // A code missing from rates, or a value that doesn't print as a number,
                        // throws here; the catch sets isLoading false, the message and angle 0.
                        val rate = (jsonObjectRates[it.currency]).toString().toDouble()
                        println("fetchLatestRates: $rate : ${it.currency}")
                        ratesList.add(CurrentRates(it.currency, jsonObjectRates[it.currency].toString().toDouble()))
                    }
                    // The context is cast to CurrencyConverterApp to reach vibratePhone.
                    if (isVibrationEnable){
                        (context as CurrencyConverterApp).vibratePhone()
                    }
                    // Picks the to-currency's rate from the refreshed list and ends loading.
                    convertInitialCurrency()
                } catch (e: Exception) {
                    setState {
                        copy(isLoading = false, exception = e.message, angle = 0f)
                    }
                }
            }
        }
    }


}
