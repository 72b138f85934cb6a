package com.gardanex.exchange.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Запускает [oneSignalPermissionTask] в отдельной корутине на [Dispatchers.IO].
 *
 * @param activity главная Activity приложения.
 */
internal fun launchOneSignalTask(activity: MainActivity) {
    // The new scope is never stored, so this job isn't tied to the activity lifecycle.
    CoroutineScope(Dispatchers.IO).launch {
        oneSignalPermissionTask(activity)
    }
}
