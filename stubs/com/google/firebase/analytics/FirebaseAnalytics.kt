// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): logEvent records each event name in loggedEvents.
package com.google.firebase.analytics

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics internal constructor() {
    val loggedEvents: MutableList<String> = CopyOnWriteArrayList()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name
    }
}
