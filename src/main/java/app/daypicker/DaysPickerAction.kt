/*
 * Events that DaysPickerViewModel handles: route arguments arriving, a wheel key being chosen, and
 * the confirm and close clicks.
 */
package app.daypicker

import mvi.UiAction
import com.velrato.core.navigation.MobileDataRoute

sealed interface DaysPickerAction : UiAction {
    data class OnArgsReceived(val route: MobileDataRoute.DaysPicker) : DaysPickerAction
    data class OnItemSelected(val key: Int) : DaysPickerAction
    data object OnConfirmClick : DaysPickerAction
    data object OnCloseClick : DaysPickerAction
}
