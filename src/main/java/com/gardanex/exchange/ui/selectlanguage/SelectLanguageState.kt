/*
 * Holds the UI state of the language selection screen.
 */
package com.gardanex.exchange.ui.selectlanguage

import com.gardanex.exchange.data.local.model.Language
import com.gardanex.exchange.data.local.util.Lists
import com.gardanex.exchange.ui.base.UiState

/**
 * The language list defaults to Lists.languageList. The selected position starts at -1, which
 * matches no list index. isFirstRun has no default, so every caller must supply it.
 */
data class SelectLanguageState(
    val languages: List<Language> = Lists.languageList,
    val selectedLanguagePosition: Int = -1,
    val isFirstRun: Boolean
) : UiState
