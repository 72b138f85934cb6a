package com.gardanex.exchange.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Helper {
  /**
   * Convert From Given Timezone.
   * @param timezone Parameter as a String
   * @return String
   */
  public static String convertTimeZoneToTime(String timezone) {
    Calendar cal = Calendar.getInstance();
    // An unrecognised zone id falls back to GMT instead of failing, so a bad id still returns a
    // time.
    TimeZone zone = TimeZone.getTimeZone(timezone);
    // This changes only which fields are read out; the instant stays the current moment.
    cal.setTimeZone(zone);
    // 12-hour clock to match the AM/PM suffix; hour 0 is shown as 12
    int hourOfHalfDay = cal.get(Calendar.HOUR);
    String hour = String.format(Locale.getDefault(),"%02d", hourOfHalfDay == 0 ? 12 : hourOfHalfDay);
    String min = String.format(Locale.getDefault(),"%02d",cal.get(Calendar.MINUTE));
    // The result looks like "03:07 PM", with no seconds.
    String finalDate = hour + ":" + min;
    // Zero is Calendar.AM.
    if (cal.get(Calendar.AM_PM) == 0) {
      finalDate = finalDate + " AM";
    } else {
      finalDate = finalDate + " PM";
    }
    return finalDate;
  }
  /**
   * Convert From Given Timezone.
   * @param timezoneOfmarket Parameter as a String
   * @return String
   */
  public static String convertTimeZoneToDate(String timezoneOfmarket) {
    Calendar calendar = Calendar.getInstance();
    TimeZone timezone = TimeZone.getTimeZone(timezoneOfmarket);
    calendar.setTimeZone(timezone);
    // The day name follows the device locale, e.g. "Mon, 03/04" in English.
    SimpleDateFormat resultDate = new SimpleDateFormat("E, MM/dd", Locale.getDefault());
    // Formats in the city's zone, so the day shown is the city's own.
    resultDate.setTimeZone(timezone);
    Date date = new Date(calendar.getTimeInMillis());
    return resultDate.format(date);
  }

}
