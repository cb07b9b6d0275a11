/*
 * Turns each picker result into an OnBundleDurationSelected action that carries the picked value.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import com.velrato.core.navigation.args.PickerResult
import kotlinx.coroutines.flow.FlowCollector

internal class DurationActionCollector<T>(
    private val downstream: FlowCollector<PlanDetailsAction.OnBundleDurationSelected>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast holds only after DurationPickerResultCollector's filter; any other type would
        // throw ClassCastException.
        val result = value as PickerResult
        downstream.emit(PlanDetailsAction.OnBundleDurationSelected(result.value))
    }
}
