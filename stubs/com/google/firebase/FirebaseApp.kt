// Stand-in for Firebase core (com.google.firebase.FirebaseApp): initializeApp only; remembers that it ran.
package com.google.firebase

import android.content.Context

object FirebaseApp {
    @Volatile
    var initialized = false

    fun initializeApp(context: Context) {
        initialized = true
    }
}
