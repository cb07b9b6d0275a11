/*
 * Keeps the picker's list of day values and the current selection as an immutable ViewState, which
 * reduce replaces for each Action.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation

import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DaysPikerViewModel @Inject constructor():BaseViewModel<DaysPikerViewModel.ViewState, DaysPikerViewModel.Action>(ViewState()){

    /**
     * SetDays replaces both the list and the selection, while UpdateSelectedDays changes only the
     * selection and keeps the list.
     */
    override fun reduce(viewAction: Action) = when(viewAction){
        is Action.SetDays -> viewState.copy(selectedDays = viewAction.selectedDay, days = viewAction.days)
        is Action.UpdateSelectedDays -> viewState.copy(selectedDays = viewAction.selectedDay)
    }

    /**
     * The dialog observes this one-shot event to hand the day back and close itself.
     */
    val selectedDayEvent = SingleLiveEvent<Int>()

    /** A day value the wheel settled on: it becomes the selection and is handed to the dialog. */
    fun pickDays(day: Int) {
        dispatch(Action.UpdateSelectedDays(day))
        selectedDayEvent.value = day
    }

    sealed class Action: MviAction{
        class SetDays(val selectedDay: Int, val days: List<Int>): Action()
        class UpdateSelectedDays(val selectedDay: Int): Action()
    }

    /**
     * selectedDays holds one day value and stays null until the first SetDays.
     */
    data class ViewState(val days: List<Int> = listOf(), val selectedDays: Int? = null): MviViewState
}
