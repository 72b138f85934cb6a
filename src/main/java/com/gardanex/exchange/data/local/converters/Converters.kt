/*
 * Turns epoch milliseconds into 12-hour text in the device's default locale and time zone. Each
 * call builds a new SimpleDateFormat rather than sharing one.
 */
package com.gardanex.exchange.data.local.converters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Converters {
    fun toFormattedTimeAndDate(millis: Long): String {
        val date = Date(millis)
        val format = SimpleDateFormat("hh:mm a dd/MMM/yyyy", Locale.getDefault())
        return format.format(date)
    }

    fun toFormattedTime(millis: Long): String {
        val date = Date(millis)
        // hh pads to two digits, so 15:05 local time becomes 03:05 PM under an English locale.
        val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return format.format(date)
    }
}
