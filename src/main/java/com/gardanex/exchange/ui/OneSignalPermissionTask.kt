package com.gardanex.exchange.ui

import com.gardanex.exchange.CurrencyConverterApp
import com.onesignal.OneSignal

/**
 * Запрашивает разрешение на уведомления OneSignal; при ошибке вызывает
 * [CurrencyConverterApp.initOneSignal].
 *
 * @param activity главная Activity приложения.
 */
internal suspend fun oneSignalPermissionTask(activity: MainActivity) {
    // Any exception is swallowed and initOneSignal runs instead. The request is not retried here.
    try {
        OneSignal.Notifications.requestPermission(false)
    } catch (e: Exception) {
        (activity.application as CurrencyConverterApp).initOneSignal()
    }
}
