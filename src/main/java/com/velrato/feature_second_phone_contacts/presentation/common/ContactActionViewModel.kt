/*
 * Handles the contact action dialog's events using the ContactAction route read from saved state.
 * Picking a number pops the dialog and stores a result for the route. Cancelling pops it and
 * clears that route's result. Only the first such event has any effect.
 */
package com.velrato.feature_second_phone_contacts.presentation.common

import androidx.lifecycle.SavedStateHandle
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.ContactActionNumberArgs
import com.velrato.core.navigation.args.ContactActionResultArgs
import app.ui3.MviViewModel
import app.contacts.ui.DefaultUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.navigation.requireRouteFromSavedState
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore

@HiltViewModel
internal class ContactActionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val navigator: RouteNavigator,
    private val resultReporter: RouteResultStore,
) : MviViewModel<DefaultUiState, ContactActionEvent, Nothing>(DefaultUiState.INSTANCE
) {
    private val route = savedStateHandle.requireRouteFromSavedState<SecondPhoneRoute.ContactAction>()
    /**
     * This is a plain field, not saved state. Once it is true, every later event is ignored, so
     * navigateUp and the result write run at most once.
     */
    private var actionHandled = false

    override fun handleAction(action: ContactActionEvent) {
        when (action) {
            is ContactActionEvent.NumberClick -> {
                // A position outside route.numbers, or an entry of another type, returns before
                // the flag is set, so a later valid tap or a cancel still works.
                val number = route.numbers.getOrNull(action.position) as? ContactActionNumberArgs ?: return
                if (actionHandled) return else {
                    actionHandled = true
                    navigator.navigateUp()
                    // The result pairs the route's action with the picked entry's phone and
                    // phoneId, stored under this route.
                    resultReporter.saveResult(
                        route,
                        ContactActionResultArgs(
                            route.action,
                            number.phone,
                            number.phoneId
                        ))
                }

            }

            is ContactActionEvent.CancelClick -> {
                if (actionHandled) return else {
                    actionHandled = true
                    navigator.navigateUp()
                    resultReporter.clearResult(route)
                }

            }
        }
    }
}
