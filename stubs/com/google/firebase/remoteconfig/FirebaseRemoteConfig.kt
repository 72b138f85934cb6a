// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): answers from `values`, empty unless a test fills it
// (unknown key: false / ""); fetchAndActivate completes successfully at once.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig internal constructor() {
    val values: MutableMap<String, String> = ConcurrentHashMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getBoolean(key: String): Boolean = values[key] == "true"

    fun getString(key: String): String = values[key] ?: ""
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200
    }
}
