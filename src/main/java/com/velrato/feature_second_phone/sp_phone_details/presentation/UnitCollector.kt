/*
 * Reloads the purchase screen's data each time the observed Unit flow emits.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class UnitCollector(
    private val viewModel: SpPurchaseViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.updateProducts()
    }
}
