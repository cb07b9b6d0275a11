/*
 * Reads the second-phone route from saved state, parses its option strings into the screen's
 * option list, and handles option and close taps. Each tap first asks OneShotNavigator to
 * navigate. Only when navigateOnce returns true does it save the chosen option as the route's
 * result or clear that result.
 */
package app.secondphone2

import androidx.lifecycle.SavedStateHandle
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.navigation.OneShotNavigator
import app.navigation.requireRouteFromSavedState
import app.ui3.MviViewModel
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.SecondPhoneOptionArgs

class SecondPhoneViewModel(
    savedStateHandle: SavedStateHandle,
    private val navigator: RouteNavigator,
    private val resultReporter: RouteResultStore,
) : MviViewModel<UiState, SecondPhoneAction, Any>(UiState()) {

    private val router = OneShotNavigator(navigator)
    private val phoneOptions = savedStateHandle.requireRouteFromSavedState<SecondPhoneRoute.PhoneOptions>()

    init {
        launchAction {
            // Option strings from the route are converted with Option.fromString in their original
            // order.
            options.replace(phoneOptions.phone.options.map { SecondPhoneOptionArgs.Option.fromString(it) })
            hasName.set(false)
        }
    }

    override fun handleAction(action: SecondPhoneAction) {
        when (action) {
            is SecondPhoneAction.OnOptionClick -> {
                // The result is written only when navigateOnce returns true. It pairs the route's
                // phone with the tapped option.
                if (router.navigateOnce()) {
                    resultReporter.saveResult(phoneOptions, SecondPhoneOptionArgs(phoneOptions.phone, action.option))
                }
            }

            SecondPhoneAction.OnCloseClick -> {
                if (router.navigateOnce()) {
                    // Closing clears any stored result for this route instead of saving one.
                    resultReporter.clearResult(phoneOptions)
                }
            }
        }
    }
}
