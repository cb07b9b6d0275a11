/*
 * MVI view model for the screen, starting in the default state and holding a route navigator.
 */
package app.ui.state

import app.nav.result.RouteNavigator
import app.ui3.MviViewModel

class ScreenViewModel(val navigator: RouteNavigator) : MviViewModel<UiStateDefault, ScreenEvent, ScreenEffect>(UiStateDefault)
