/*
 * Extension helpers for views and contexts, locale switching, scaled dimensions, numeric-string
 * parsing and formatting, dates, and Compose modifiers. Scaled sizes flow from Int.sdp to getSdp,
 * which shrinks the number, then to sdpGet, which builds a dimen resource name and asks getFieldId
 * for its id. Numeric helpers format with US symbols, so grouping uses commas and decimals use
 * dots whatever the default locale is. The focus modifier keeps two pieces of remembered state
 * that its focus callback and keyboard effect both read and write.
 */
package com.gardanex.exchange.ui.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(this.context)

fun Context.updateResources(language: String) {
    try {
        val locale = Locale(language)
        // Changes the process-wide default locale, so later default-locale formatting (such as
        // LocalDate.format below) follows the chosen language.
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // The configuration updated above is the same object passed back here, so the new locale
        // and layout direction take effect.
        resources.updateConfiguration(
            resources.configuration,
            resources.displayMetrics
        )
    } catch (error: Exception) {
        Log.d("updateResources", "updateResources: ${error.message}")
    }
}

/**
 * Divides by 1.55 and rounds, e.g. 31 gives 20.0, so "_20sdp" is looked up, and 10 gives 6.45,
 * which rounds to 6.
 */
@Composable
fun getSdp(size:Int) = sdpGet((size / 1.55).roundToInt())

val Int.sdp: Dp
    @Composable @JvmName("sdpOf") get() = getSdp(this)


// Looks up the matching sdp dimension resource, falling back to plain dp when none exists
@Composable
private fun sdpGet(size: Int): Dp =
    when (size) {
        in 1..600 -> getFieldId("_${size}sdp").takeIf { it != 0 }?.let { dimensionResource(id = it) } ?: size.dp
        in -60..-1 -> getFieldId("_minus${-size}sdp").takeIf { it != 0 }?.let { dimensionResource(id = it) } ?: size.dp
        else -> {
            // Sizes outside the resource ranges, including 0, are used directly as dp.
            size.dp
        }
    }

@Composable
private fun getFieldId(name: String): Int {
    val context = LocalContext.current
    return context.resources.getIdentifier(name, "dimen", context.packageName)
}

/**
 * An empty string is accepted; anything else must parse to a number from 0 up to Long.MAX_VALUE.
 */
fun isValidInput(input: String): Boolean {
    return input.isEmpty() || input.isValidDouble()
}


fun Context.readFile(fileName: String): String {
    val stringBuilder = StringBuilder()
    // Lines are appended without separators, so line breaks in the asset are dropped.
    assets.open(fileName).bufferedReader().use { reader ->
        reader.lineSequence()
            .forEach { stringBuilder.append(it) }
    }
    return stringBuilder.toString()
}

fun Context.showToast(msg:String)=Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()


/**
 * "12.50" yields "50"; "12.5" yields null because only two digits count; "12" has no index 1, so
 * the catch returns null.
 */
fun String.checkingPoint(): String? {
  return try {
        val amountPart = this.split('.')
        val amount = amountPart[1]
        if (amount.length == 2) amount else null
    } catch (e: IndexOutOfBoundsException) {
        null
    }
}

/**
 * Text with a dot is returned untouched; whole numbers get grouping, e.g. "1234567" becomes
 * "1,234,567"; blank or non-numeric text becomes "0".
 */
fun String.toFormattedStringWithDotCheck(): String {
    return try {
        if (contains(".")) {
            this
        } else {
            val value = this.toLong()
            val decimalFormat = DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US))
            decimalFormat.format(value)
        }
    }catch (e:NumberFormatException){
        "0"
    }
}



fun String.toDoubleWithExceptionHandling(): Double {
    return try {
        this.toDouble()
    } catch (e: NumberFormatException) {
        // Unparseable text, including an empty string, becomes 0.0 rather than throwing.
        0.toDouble()
    }
}

fun Double.toFormattedString(): String {


    // Keeps at most two decimals and drops trailing zeros, e.g. 1234.567 becomes "1,234.57" and
    // 5.0 becomes "5".
    val decimalFormat = DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US))
    return decimalFormat.format(this)
}

fun String.toDate(): LocalDate {

    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    // Throws DateTimeParseException if the text is not in year-month-day form.
    return LocalDate.parse(this, formatter)
}

fun String.isValidDouble(): Boolean {
    return try {
        val doubleValue = this.toDouble()
        // For example, "-0.5" gives false and "0" gives true.
        if (doubleValue < 0 || doubleValue > Long.MAX_VALUE) {
            // Number is negative or too large for Long
            false
        } else {
            true
        }
    } catch (e: NumberFormatException) {
        // Handle parsing error
        false
    }
}


fun LocalDate.previousMonth(): LocalDate {
    return this.minusMonths(1)
}

fun LocalDate.format(pattern: String = "MMM dd, yyyy"): String {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return this.format(formatter)
}

fun LocalDate.formatForApi(pattern: String = "yyyy-MM-dd"): String {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return this.format(formatter)
}

fun Modifier.applySystemBarsPadding(systemBarsPadding: Boolean=true):Modifier{
    return if (systemBarsPadding){
       systemBarsPadding()
    } else{
        this
    }
}

@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier {
   // remember keeps one interaction source across recompositions; a null indication means no
   // ripple or other visual feedback is shown on click.
   val interactionSource =  remember { MutableInteractionSource() }
    return this.clickable(interactionSource = interactionSource, indication = null) { onClick() }
}


// Clears focus once the keyboard, shown while this element was focused, is hidden again
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {

    var isFocused by remember { mutableStateOf(false) }
    // Stays false until the keyboard has been seen during the current focus, so gaining focus
    // before the keyboard opens does not clear focus at once.
    var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }

    if (isFocused) {
        val imeIsVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current

        // Restarts whenever keyboard visibility flips, and runs only while focused.
        LaunchedEffect(imeIsVisible) {
            if (imeIsVisible) {
                keyboardAppearedSinceLastFocused = true
            } else if (keyboardAppearedSinceLastFocused) {
                focusManager.clearFocus()
            }
        }
    }

    onFocusEvent {
        // Repeated events with an unchanged focus state are ignored, so the keyboard flag is reset
        // only on a real gain of focus.
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused) {
                keyboardAppearedSinceLastFocused = false
            }
        }
    }
}
