/*
 * Gives the lazy grid a span for each index by applying span to the button at that index; an index
 * past the end of items throws.
 */
package com.gardanex.exchange.ui.exchangeconverter

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

import com.gardanex.exchange.data.local.model.CustomKeyboardButton

class CustomKeyBoardButtonSpan(
    private val span: (CustomKeyboardButton) -> StaggeredGridItemSpan,
    private val items: List<CustomKeyboardButton>,
) : (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan = span(items[index])
}
