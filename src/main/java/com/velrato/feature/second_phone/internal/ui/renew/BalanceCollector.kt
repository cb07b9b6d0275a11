/*
 * Turns each coin balance value emitted by the flow into an AmountFilter reduction of the view
 * model's state.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import app.functions.AmountFilter
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceCollector(
    private val viewModel: RenewNumberViewModel,
) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        viewModel.reduceState(AmountFilter(value))
    }
}
