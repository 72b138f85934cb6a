/*
 * Suspending effect body that seeds the graph view model with the from/to currency pair fixed at
 * construction; the CoroutineScope argument is ignored.
 */
package com.gardanex.exchange.ui

import com.gardanex.exchange.ui.graph.CurrencyGraphViewModel
import kotlinx.coroutines.CoroutineScope

internal class CurrencyGraphInitialPairEffect(
    private val viewModel: CurrencyGraphViewModel,
    private val from: String,
    private val to: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        viewModel.setInitialState(
            from = from,
            to = to
        )
    }
}
