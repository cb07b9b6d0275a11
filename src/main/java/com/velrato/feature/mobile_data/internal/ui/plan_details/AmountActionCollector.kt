package com.velrato.feature.mobile_data.internal.ui.plan_details

import com.velrato.core.navigation.args.PickerResult
import kotlinx.coroutines.flow.FlowCollector

internal class AmountActionCollector<T>(
    private val downstream: FlowCollector<PlanDetailsAction.OnBundleAmountSelected>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast holds only after PrineVikResultCollector's filter. The picked value is
        // passed on as the selected amount.
        val result = value as PickerResult
        downstream.emit(PlanDetailsAction.OnBundleAmountSelected(result.value))
    }
}
