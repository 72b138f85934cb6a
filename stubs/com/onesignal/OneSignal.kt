// Stand-in for the OneSignal push SDK (com.onesignal.OneSignal): initWithContext records the app id and context;
// Notifications.requestPermission answers from the POST_NOTIFICATIONS grant and counts the requests.
package com.onesignal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object OneSignal {
    @Volatile
    var appId: String? = null
    @Volatile
    private var context: Context? = null

    fun initWithContext(context: Context, appId: String) {
        this.context = context
        this.appId = appId
    }

    object Notifications {
        @Volatile
        var permissionRequests = 0

        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean {
            permissionRequests++
            val context = OneSignal.context ?: throw IllegalStateException("Must call initWithContext before use")
            return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        }
    }
}
