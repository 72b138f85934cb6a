/*
 * Defines a one-off effect to move on, carrying a list position.
 */
package com.gardanex.exchange.ui.selectlanguage

import com.gardanex.exchange.ui.base.UiEffect

sealed class SelectLanguageEffect : UiEffect {
    data class OnNext(val position: Int) : SelectLanguageEffect()
}
