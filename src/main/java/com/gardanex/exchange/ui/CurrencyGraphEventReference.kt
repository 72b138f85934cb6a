/*
 * Adapts the graph view model into a plain one-argument function, forwarding each
 * CurrencyGraphEvent it receives straight to setEvent.
 */
package com.gardanex.exchange.ui

import com.gardanex.exchange.ui.graph.CurrencyGraphEvent
import com.gardanex.exchange.ui.graph.CurrencyGraphViewModel

internal class CurrencyGraphEventReference(
    private val viewModel: CurrencyGraphViewModel,
) : Function1<CurrencyGraphEvent, Unit> {
    override fun invoke(
        event: CurrencyGraphEvent,
    ) {
        viewModel.setEvent(event)
    }
}
