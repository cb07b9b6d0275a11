/*
 * Forwards each effect emitted on a flow to the view model as an action: emit casts the value to
 * ElleDorEvent, and handleEffect turns ShowError into OnShowErrorPopup carrying the same message.
 */
package com.velrato.feature.mobile_data.internal.ui.global_plans.ui

import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorAction
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorEvent
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ElleDorEventCollector<T>(private val viewModel: ElleDorViewModel) :
    FlowCollector<T> {
    /**
     * The unchecked cast throws ClassCastException if the flow emits anything that is not a
     * ElleDorEvent.
     */
    override suspend fun emit(value: T) = handleEffect(value as ElleDorEvent,viewModel)
}

/**
 * Used as an expression body, this when must be exhaustive over the sealed interface, so a new
 * ElleDorEvent variant will not compile until it is handled here.
 */
private fun handleEffect(effect: ElleDorEvent, viewModel: ElleDorViewModel) = when (effect) {
    is ElleDorEvent.ShowError -> {
        viewModel.onAction(ElleDorAction.OnShowErrorPopup(effect.message))
    }
}
