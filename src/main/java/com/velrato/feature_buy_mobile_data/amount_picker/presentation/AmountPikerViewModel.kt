/*
 * Keeps the picker's list of amounts and the chosen amount. Each dispatched action is reduced into
 * a new immutable ViewState copy.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation

import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AmountPikerViewModel @Inject constructor(
) : BaseViewModel<AmountPikerViewModel.ViewState, MviAction>(AmountPikerViewModel.ViewState()) {
    val selectedAmountEvent = SingleLiveEvent<Int>()

    /** An amount the wheel settled on: it becomes the selection and is handed to the dialog. */
    fun pickAmount(amount: Int) {
        dispatch(Action.UpdateSelectedAmount(amount))
        selectedAmountEvent.value = amount
    }

    data class ViewState(
        val amounts: List<Int> = emptyList(),
        val selectedAmountMb: Int? = null,
    ) : MviViewState

    sealed class Action: MviAction {
        class SetAmounts(val selectedAmount: Int, val amounts: List<Int>): Action()
        class UpdateSelectedAmount(val amount: Int): Action()
    }

    override fun reduce(viewAction: MviAction): ViewState {
        // Only Action instances can be reduced; any other MviAction fails this cast with
        // ClassCastException.
        return when (val action = viewAction as Action) {
            is Action.SetAmounts -> {
                // Sets the list and the selection together; selectedAmountMb stays null until this
                // runs.
                viewState.copy(amounts = action.amounts, selectedAmountMb = action.selectedAmount)
            }

            is Action.UpdateSelectedAmount -> {
                // Changes only the selection and keeps the list, without checking that the amount
                // is in it.
                viewState.copy(selectedAmountMb = action.amount)
            }
        }
    }
}
