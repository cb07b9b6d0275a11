/*
 * Stores the dialog's outcome for its route in the result store: a close clears any stored result,
 * and a chosen value is saved as a Parcelable. The route is read from saved state at construction.
 * Each action is handled only when navGuard.navigateOnce() returns true; otherwise it is dropped.
 */
package com.velrato.core.ui.widgets

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.velrato.core.navigation.Route
import app.ui.state.UiStateDefault
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.navigation.OneShotNavigator
import app.navigation.requireRouteFromSavedState

class DialogViewModel(
    savedStateHandle: SavedStateHandle,
    val navigator: RouteNavigator,
    val resultReporter: RouteResultStore
) : MviViewModel<UiStateDefault, DialogAction, Nothing>(UiStateDefault) {
    val route: Route = savedStateHandle.requireRouteFromSavedState()
    internal val navGuard = OneShotNavigator(navigator)
    override fun onAction(action: DialogAction) {
        if (!navGuard.navigateOnce()) return
        when (action) {
            DialogAction.OnClose -> resultReporter.clearResult(route)
            is DialogAction.OnValue<*> -> resultReporter.saveResult(route, action.value as Parcelable)
        }
    }
}
