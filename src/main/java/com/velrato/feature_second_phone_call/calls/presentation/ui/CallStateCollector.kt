/*
 * Turns the view model's call effects into UI callbacks. Each lambda is read from its State at
 * dispatch time, so a collector created once still reaches whichever callback the screen last
 * supplied.
 */
package com.velrato.feature_second_phone_call.calls.presentation.ui

import androidx.compose.runtime.State
import com.velrato.feature_second_phone_call.calls.presentation.CallEffect
import kotlinx.coroutines.flow.FlowCollector

// Dispatches each call effect to the callback currently held in its State.
internal class CallStateCollector(
    private val onShowError: State<(String) -> Unit>,
    private val onClose: State<() -> Unit>,
    private val onShowNoBalance: State<(balance: String, requiredBalance: String) -> Unit>,
    private val onCheckPermissionAndMakeCall: State<(numberToCall: String, token: String) -> Unit>,
    private val onToggleSpeaker: State<() -> Unit>
) : FlowCollector<CallEffect> {
    override suspend fun emit(value: CallEffect) {
        // Callbacks run inside emit, so the flow does not deliver the next effect until the
        // current callback returns.
        when (value) {
            is CallEffect.ShowError -> onShowError.value(value.message)
            CallEffect.Close -> onClose.value()
            is CallEffect.ShowNoBalance -> onShowNoBalance.value(value.balance, value.requiredBalance)
            is CallEffect.CheckPermissionAndMakeCall -> onCheckPermissionAndMakeCall.value(value.numberToCall, value.token)
            CallEffect.ToggleSpeaker -> onToggleSpeaker.value()
        }
    }
}
