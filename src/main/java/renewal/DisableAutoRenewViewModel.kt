/*
 * Builds the disable-auto-renew screen state from the navigation route kept in the saved state. On
 * creation it formats the route's phone number and has UiStateMapper variant 0 fill the title,
 * message, consequences and renew-before text.
 */
package renewal

import android.telephony.PhoneNumberUtils

import androidx.lifecycle.SavedStateHandle

import app.common.contract.ResourceProvider
import app.navigation.OneShotNavigator
import app.navigation.requireRouteFromSavedState
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.ui3.MviViewModel
import com.velrato.core.navigation.SecondPhoneRoute.DisableAutoRenew

class DisableAutoRenewViewModel(
    savedStateHandle: SavedStateHandle,
    val resources: ResourceProvider,
    val navigator: RouteNavigator,
    val resultReporter: RouteResultStore
) : MviViewModel<UiStateModel, DisableAutoRenewAction, Any>(UiStateModel()) {

    /**
     * Property initializers run in declaration order before `init`, so the route is already set
     * when the mapper reads it.
     */
    val route: DisableAutoRenew = requireRouteFromSavedState(savedStateHandle)

    val resultSender = OneShotNavigator(navigator)

    init {
        // When formatNumber returns null, the raw number with a leading "+" is used instead.
        val formattedPhone = PhoneNumberUtils.formatNumber("+" + route.phone) ?: "+" + route.phone
        updateState(UiStateMapper(0, this, formattedPhone) as (UiStateModel) -> UiStateModel)
    }
}
