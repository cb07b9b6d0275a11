/*
 * Holds the days picker screen state and turns DaysPickerAction events into state updates or route
 * results. OnArgsReceived has to come first: it stores the route and fills the items and the
 * selection through ItemsMapper. Until then, confirm and close return without doing anything.
 * Confirm saves the selected key as a PickerResult for the route, and close clears that result.
 */
package app.daypicker

import app.common.contract.ResourceProvider
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.navigation.OneShotNavigator
import app.ui3.MviViewModel
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.PickerResult

class DaysPickerViewModel(
    val resources: ResourceProvider,
    val navigator: RouteNavigator,
    val resultReporter: RouteResultStore
) : MviViewModel<PickerState, DaysPickerAction, Nothing>(
    PickerState()
) {

    /**
     * Confirm and close touch the result store only when navigateOnce() returns true.
     */
    internal val guard = OneShotNavigator(navigator)

    var route: MobileDataRoute.DaysPicker? = null

    override fun handleAction(action: DaysPickerAction) {
        when (action) {
            is DaysPickerAction.OnArgsReceived -> {
                // Only the first arguments are applied, so a repeated OnArgsReceived does not
                // overwrite the route or the user's current selection.
                if (route == null) {
                    this.route = action.route

                    // Passes this view model so the mapper can read resources for the unit label.
                    val itemsMapper = ItemsMapper(
                        action.route.allValues,
                        this,
                        action.route.selectedValue,
                    )
                    updateState { itemsMapper(it) }
                }
            }

            is DaysPickerAction.OnConfirmClick -> {
                val daysRoute = route ?: return
                // With no key selected, navigateOnce() is never called and nothing is saved.
                val selectedKey = currentState.selectedKey ?: return
                if (guard.navigateOnce()) {
                    resultReporter.saveResult(
                        daysRoute, PickerResult(
                            selectedKey
                        )
                    )
                }
            }

            is DaysPickerAction.OnItemSelected -> {
                // The key also serves as the plural quantity, so key 1 and key 7 may produce
                // different unit labels.
                updateState {
                    copy(
                        selectedKey = action.key,
                        unitLabel = resources.getQuantityString(
                            R.plurals.dayPluralForm, action.key
                        )
                    )
                }
            }

            is DaysPickerAction.OnCloseClick -> {
                val daysRoute = route ?: return
                if (guard.navigateOnce()) {
                    resultReporter.clearResult(daysRoute)
                }
            }
        }
    }

    init {
        updateState { copy() }

    }

}
