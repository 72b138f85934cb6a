/*
 * Lists the user actions on the language screen: tapping a language, which carries its list
 * position, and tapping next.
 */
package com.gardanex.exchange.ui.selectlanguage

import com.gardanex.exchange.data.local.model.Language
import com.gardanex.exchange.ui.base.UiEvent

sealed class SelectLanguageEvent : UiEvent {
    data class OnLanguageClick(val language: Language, val position: Int) : SelectLanguageEvent()
    data object OnNextClick : SelectLanguageEvent()
}
