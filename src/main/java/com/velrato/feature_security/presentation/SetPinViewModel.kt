/*
 * Drives a two-step PIN setup screen. The reducer stores the first code and marks the first step
 * done, then stores or clears the confirming second code. Three single-shot events carry messages,
 * navigation and completion signals to whatever observes them. The navigator and use case are
 * public so callers can reach them.
 */
package com.velrato.feature_security.presentation

import com.velrato.feature_security.domain.SetSecuritySettingsUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetPinViewModel @Inject constructor(
    val navigator: SecurityNavigator,
    val setSecuritySettingsUseCase: SetSecuritySettingsUseCase
) : BaseViewModel<SetPinViewModel.ViewState, SetPinViewModel.Action>(ViewState()) {

    val messageEvent = SingleLiveEvent<String>()
    val navigationEvent = SingleLiveEvent<Any>()
    val completionEvent = SingleLiveEvent<Any>()

    /**
     * Every branch returns a copy of the current state. The error action clears only secondCode,
     * so firstCode and firstStepFinished stay set and only the confirmation has to be entered
     * again.
     */
    override fun reduce(action: Action): ViewState {
        return when (action) {
            is Action.FirstPinEnteredAction -> viewState.copy(firstCode = action.enteredCode, firstStepFinished = true)
            is Action.SecondPinEnteredWithErrorAction -> viewState.copy(secondCode = "")

            is Action.SecondPinEnteredAction -> viewState.copy(secondCode = action.enteredCode)
        }
    }

    data class ViewState(
        val firstCode: String = "",
        val secondCode: String = "",
        val firstStepFinished: Boolean = false) : MviViewState

    sealed class Action : MviAction {
        data class FirstPinEnteredAction(val enteredCode: String) : Action()
        data class SecondPinEnteredAction(val enteredCode: String) : Action()
        object SecondPinEnteredWithErrorAction : Action()
    }
}
