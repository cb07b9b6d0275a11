/*
 * Lists the events the picker view model handles: arguments arriving, an item being selected,
 * confirming and closing.
 */
package prinevik

import mvi.UiAction
import com.velrato.core.navigation.MobileDataRoute

sealed interface PrineVikAction : UiAction {
    data class OnArgsReceived(val route: MobileDataRoute.PrineVik) : PrineVikAction
    data class OnItemSelected(val key: Int) : PrineVikAction
    data object OnConfirmClick : PrineVikAction
    data object OnCloseClick : PrineVikAction
}
