// Stand-in for the User Messaging Platform request settings: ConsentRequestParameters and ConsentDebugSettings (builders only).
package com.google.android.ump

import android.content.Context

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = this
        fun build() = ConsentRequestParameters()
    }
}

class ConsentDebugSettings private constructor() {
    enum class DebugGeography { DEBUG_GEOGRAPHY_EEA }

    class Builder(context: Context) {
        fun setDebugGeography(geography: DebugGeography) = this
        fun build() = ConsentDebugSettings()
    }
}
