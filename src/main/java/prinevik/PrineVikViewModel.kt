/*
 * Drives a wheel picker of data amounts: the route's values become picker items, selections update
 * the state's key, and confirm or close report back through the result store. Arguments are taken
 * only once, and confirm or close do nothing until a route is stored. Each result write or clear
 * is gated by the one-shot navigator's navigateOnce check.
 */
package prinevik

import app.common.contract.ResourceProvider
import app.indicator.WheelPickerItem
import app.locale.formatDataAmount
import app.locale.formatUpToTwo
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.navigation.OneShotNavigator
import app.ui3.MviViewModel
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.PickerResult
import kotlin.text.StringsKt
import kotlin.text.m_2
import updates.StateUpdater

class PrineVikViewModel(
    private val resources: ResourceProvider,
    private val navigator: RouteNavigator,
    private val resultReporter: RouteResultStore,
) : MviViewModel<PrineVikState, PrineVikAction, Any>(initialState = PrineVikState()) {
    private val navigationGuard = OneShotNavigator(navigator)
    private var pickedRoute: MobileDataRoute.PrineVik? = null

    init {
        updateState(StateUpdater(this, 1))
    }

    fun handle(action: PrineVikAction) {
        when (action) {
            is PrineVikAction.OnArgsReceived -> {
                val route = action.route
                // Only the first route is kept, so a repeated argument delivery neither rebuilds
                // the items nor resets the selection.
                if (pickedRoute == null) {
                    pickedRoute = route
                    val allValues = route.allValues
                    val selectedValue = route.selectedValue
                    updateState {
                        copy(
                            items = allValues.map {
                                val value = formatDataAmount(it, resources)
                                // Values of 1000 or more are divided by 1000 before formatting, so
                                // 2500 becomes formatUpToTwo(2.5); smaller values stay as plain
                                // digits.
                                val valueInGb = if (it >= 1000) formatUpToTwo(it / 1000.0) else "$it"
                                // The result of m_2.t chooses between two item forms: the number
                                // text with StringsKt.Y of both strings, or the formatted amount
                                // with an empty extra text.
                                if (m_2.t(value, valueInGb, false)) {
                                    WheelPickerItem(it, valueInGb, StringsKt.Y(value, valueInGb))
                                } else {
                                    WheelPickerItem(it, value, "")
                                }
                            },
                            selectedKey = selectedValue,
                        )
                    }
                }
            }

            is PrineVikAction.OnItemSelected -> updateState { copy(selectedKey = action.key) }

            PrineVikAction.OnConfirmClick -> {
                val route = pickedRoute ?: return
                // Confirm needs both a stored route and a selected key; with no selection, nothing
                // is saved.
                val selectedKey = state.selectedKey ?: return
                if (navigationGuard.navigateOnce()) {
                    resultReporter.saveResult(route, PickerResult(selectedKey))
                }
            }

            PrineVikAction.OnCloseClick -> {
                val route = pickedRoute ?: return
                if (navigationGuard.navigateOnce()) {
                    resultReporter.clearResult(route)
                }
            }
        }
    }
}
