/*
 * Ensures an authorization token by calling the view model's ensureAuthorizedUseCase with Unit.
 * Success hands the activity to onUnauthorizedTokenSuccess. Failure or NetworkFailure sends the
 * user to the sign-in route, clears isPurchaseInProgress and then notifies state.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import androidx.fragment.app.FragmentActivity
import com.velrato.core.navigation.AuthRoute
import app.model3.Result2
import state.notifyState

internal class FetchTempUnauthorizedUserTokenLambda(
    private val viewModel: SecondPhonePurchaseViewModel,
    private val fragment: FragmentActivity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ensureAuthorizedUseCase = viewModel.ensureAuthorizedUseCase
        val result = ensureAuthorizedUseCase(Unit)
        when (result) {
            is Result2.Success -> viewModel.onUnauthorizedTokenSuccess(fragment)
            is Result2.Failure, Result2.NetworkFailure -> {
                viewModel.routeNavigator.navigate(AuthRoute.SignIn())

                viewModel.purchaseData = viewModel.purchaseData.copy(isPurchaseInProgress = false)
                viewModel.notifyState()
            }
        }
    }
}
