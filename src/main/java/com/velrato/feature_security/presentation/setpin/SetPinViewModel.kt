package com.velrato.feature_security.presentation.setpin

import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import logging.Logger2
import app.nav.result.RouteNavigator
import app.ui.state2.UiState
import app.ui3.MviViewModel
import com.velrato.feature_security.R
import com.velrato.feature_security.internal.domain.usecase.EnablePinLockUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SetPinViewModel(
    private val enablePinLock: EnablePinLockUseCase,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator
) : MviViewModel<UiState, SetPinAction, SetPinEffect>(UiState()) {

    /**
     * Errors in launched jobs are logged and shown as an error toast, so if enablePinLock throws,
     * no success is shown and navigateUp is never reached.
     */
    private val scope = CoroutineExceptionHandler { _, t -> Logger2.instance.d(t); sendEffect(SetPinEffect.ShowToast(resProvider.getString(R.string.common_error_unknown))) }
    /**
     * Assigned only after the 500 ms pause; the confirm entry is compared against it.
     */
    private var firstCode: String = ""
    private var job: Job? = null

    override fun onAction(action: SetPinAction) {
        when (action) {
            SetPinAction.OnViewCreated -> {
                updateState { state -> state.copy(code = "", isConfirmStep = false) }
            }
            is SetPinAction.OnCodeChange -> {
                // Keep only digits, at most 6 of them
                val code = action.code.filter { it.isDigit() }.take(6)
                // Input that filters to the same code, such as a typed letter, must not re-run a
                // completed PIN.
                if (code == currentState.code) return
                updateState { state -> state.copy(code = code) }

                // A complete PIN is handled once no previous step is still running
                if (code.length == 6 && job?.isActive != true) {
                    if (currentState.isConfirmStep) {
                        if (code == firstCode) {
                            job = viewModelScope.launch(scope) {
                                enablePinLock(code)
                                // The success toast is sent only once the PIN is saved; the screen
                                // closes only after this pause.
                                sendEffect(SetPinEffect.ShowToast(resProvider.getString(R.string.pin_set_success)))
                                delay(500)
                                navigator.navigateUp()
                            }
                        } else {
                            sendEffect(SetPinEffect.ShowToast(resProvider.getString(R.string.pin_doesnt_match)))
                            // A mismatch restarts from the first entry; firstCode is overwritten
                            // on the next one.
                            updateState { state -> state.copy(code = "", isConfirmStep = false) }
                        }
                    } else {
                        sendEffect(SetPinEffect.ShowToast(resProvider.getString(R.string.pin_confirm_prompt)))
                        // While this job is active, another six-digit code is ignored; the field
                        // clears only after 500 ms.
                        job = viewModelScope.launch(scope) {
                            delay(500)
                            firstCode = code
                            updateState { state -> state.copy(code = "", isConfirmStep = true) }
                        }
                    }
                }
            }
            SetPinAction.OnBackClick -> navigator.navigateUp()
        }
    }
}
