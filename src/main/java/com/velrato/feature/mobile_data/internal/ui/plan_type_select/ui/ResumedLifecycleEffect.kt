/*
 * Reacts to back-navigation effects from the view model by calling onResumed, but only while the
 * lifecycle is resumed. Collection runs while the owner is at least started and is relaunched each
 * time it returns there.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.dataplan.DataPlanViewModel
import app.dataplan.NavigationEvent

private suspend fun ResumedLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: DataPlanViewModel,
    onResumed: () -> Unit
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ResumedFlowEffect(viewModel, lifecycleOwner, onResumed)
    }
}

private suspend fun ResumedFlowEffect(viewModel: DataPlanViewModel, lifecycleOwner: LifecycleOwner, onResumed: () -> Unit) {
    viewModel.effects.collect { effect ->
        when (effect) {
            NavigationEvent.Back.BACK -> {
                // Effects that arrive while started but not resumed are received and dropped
                // without calling onResumed.
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    onResumed()
                }
            }
        }
    }
}
