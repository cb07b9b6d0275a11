/*
 * Builds the list of number-type filter rows for the by-type filter screen and passes a chosen
 * type on to NumberTypeSelectionManager. buildTypeList turns an incoming selection into one All
 * row plus one row per selectable type, then dispatches UpdateTypes. reduce turns that action into
 * a fresh ViewState holding the list. onDoneBtnClicked emits, from viewModelScope, the first entry
 * of the view model's own selectedTypes set, or null when that set is empty, and then signals finish.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.feature_second_phone.sp_filter.by_type.domain.NumberTypeSelectionManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.selectableTypes
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpFilterTypesViewModel @Inject constructor(
    private val numberTypeSelectionManager: NumberTypeSelectionManager
): BaseViewModel<SpFilterTypesViewModel.ViewState, SpFilterTypesViewModel.Action>(SpFilterTypesViewModel.ViewState()) {

    /**
     * Each UpdateTypes replaces the whole state with the new list; nothing from the previous list
     * is merged in.
     */
    override fun reduce(action: Action): ViewState = when(action) {
        is Action.UpdateTypes -> {
            ViewState(action.types)
        }
    }

    sealed class SpTypeUi(open val isSelected: Boolean) {
        data class All(override val isSelected: Boolean): SpTypeUi(isSelected)
        data class Type(val type: NumberType, override val isSelected: Boolean): SpTypeUi(isSelected)
    }

    data class ViewState(
        val types: List<SpTypeUi> = emptyList()
    ): MviViewState

    sealed class Action: MviAction {
        class UpdateTypes(val types: ArrayList<SpTypeUi>): Action()
    }

    val selectedTypes = mutableSetOf<NumberType>()
    val finishEvent = SingleLiveEvent<Unit>()

    /**
     * Membership is checked against this parameter, which shadows the field of the same name. For
     * example, an empty list makes All selected and leaves every Type row unselected.
     */
    fun buildTypeList(selectedTypes: List<NumberType>) {
        val typeItems = arrayListOf<SpTypeUi>()
        // "All" is selected only when none of the selectable types is selected
        typeItems.add(SpTypeUi.All(selectableTypes().none { it in selectedTypes}))
        selectableTypes().forEach { typesItem -> typeItems.add(SpTypeUi.Type(typesItem, typesItem in selectedTypes)) }
        dispatch(Action.UpdateTypes(typeItems))
    }

    /**
     * A tapped type row is added to or taken out of the selection; the All row clears it. The
     * list is built again from the new selection.
     */
    fun toggleType(type: SpTypeUi) {
        when (type) {
            is SpTypeUi.All -> selectedTypes.clear()
            is SpTypeUi.Type -> if (!selectedTypes.remove(type.type)) selectedTypes.add(type.type)
        }
        buildTypeList(selectedTypes.toList())
    }

    fun onDoneBtnClicked() {
        viewModelScope.launch {
            val selected = selectedTypes.toList().firstOrNull()
            numberTypeSelectionManager.emitType(selected)
            finishEvent.value = Unit
        }
    }
}
