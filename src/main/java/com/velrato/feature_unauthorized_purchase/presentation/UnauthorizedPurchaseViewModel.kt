/*
 * Turns screen actions into state changes and navigation. The route's purchase type is copied into
 * state, and the clicks open sign-up, sign-in or the support chat. On each resume, a signed-in
 * user is sent to the Numbers tab. It emits no one-off effects, since its effect type is Nothing.
 */
package com.velrato.feature_unauthorized_purchase.presentation

import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.args.PurchaseTypeArgs
import app.nav.result.MessageListener2
import app.nav.result.RouteNavigator
import app.common.contract.ResourceProvider
import screen.UnauthorizedPurchaseState
import app.user.UserAuthUseCase
import app.ui3.MviViewModel

class UnauthorizedPurchaseViewModel(
    private val getUserStatusUseCase: UserAuthUseCase,
    private val resourceProvider: ResourceProvider,
    private val supportChat: MessageListener2,
    private val navigator: RouteNavigator
) : MviViewModel<UnauthorizedPurchaseState, UnauthorizedPurchaseAction, Nothing>(
    initialState = UnauthorizedPurchaseState()
) {
    override fun handleAction(action: UnauthorizedPurchaseAction) {
        when (action) {
            is UnauthorizedPurchaseAction.OnArgsReceived -> {
                updateState { reduceOnArgs(action.purchaseType) }
            }
            // This check runs on every resume, so a user who signs in or signs up from this screen
            // is moved on when it returns to the foreground. A signed-out user stays.
            UnauthorizedPurchaseAction.OnResumed -> {
                // Leave this screen once the user is signed in
                if (getUserStatusUseCase.userRepository.isLoggedIn()) {
                    navigator.navigate(MainTabsRoute(MainTab.Numbers))
                }
            }
            UnauthorizedPurchaseAction.OnCreateAccountClick -> {
                navigator.navigate(AuthRoute.SignUp())
            }
            UnauthorizedPurchaseAction.OnSignInClick -> {
                navigator.navigate(AuthRoute.SignIn())
            }
            UnauthorizedPurchaseAction.OnContactSupportClick -> {
                supportChat.onMessage(null)
            }
        }
    }

    /**
     * Only the purchase type changes; every other state field keeps its current value.
     */
    private fun UnauthorizedPurchaseState.reduceOnArgs(purchaseType: PurchaseTypeArgs) = copy(
        purchaseType = purchaseType
    )
}
