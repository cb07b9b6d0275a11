/*
 * Connects SetPinViewModel to the UI. Effects are collected only while the lifecycle owner is at
 * least STARTED, and each toast message is handed to the function that toastHandler currently
 * holds. OnActionReference wraps onAction as a plain function value for the UI.
 */
package com.velrato.feature_security.presentation.setpin.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_security.presentation.setpin.SetPinAction
import com.velrato.feature_security.presentation.setpin.SetPinEffect
import com.velrato.feature_security.presentation.setpin.SetPinViewModel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun collectEffects(
    owner: LifecycleOwner,
    viewModel: SetPinViewModel,
    toastHandler: MutableState<(String) -> Unit>,
) {
    // repeatOnLifecycle cancels the collection when the owner drops below STARTED and starts a new
    // one when it returns.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.effects.collect(EffectCollector(toastHandler))
    }
}

private class EffectCollector(
    private val toastHandler: MutableState<(String) -> Unit>,
) : FlowCollector<SetPinEffect> {
    /**
     * toastHandler.value is read at every emit, so replacing the handler affects the next toast
     * without restarting collection.
     */
    override suspend fun emit(value: SetPinEffect) {
        when (value) {
            is SetPinEffect.ShowToast -> toastHandler.value.invoke(value.message)
        }
    }
}

private class OnActionReference(
    private val receiver: SetPinViewModel,
) : (SetPinAction) -> Unit {
    override fun invoke(action: SetPinAction) = receiver.onAction(action)
}
