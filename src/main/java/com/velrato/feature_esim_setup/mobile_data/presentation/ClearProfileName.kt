/*
 * Sends the given profile name with a null second argument to the change-name use case. Success
 * does nothing, and each failure is shown through a ShowError effect.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.R as CoreR
import com.velrato.core.domain.usecase.profile.ChangeProfileNameUseCase
import app.model3.Result2

internal suspend fun MobileDataMainViewModel.clearProfileName(profileName: String) {
    val params = ChangeProfileNameUseCase.ChangeProfileNameParams(profileName, null)
    // A plain failure uses its own message, or the generic error text when it has none. A network
    // failure always uses the network error text.
    when (val result = changeProfileNameUseCase.execute(params)) {
        is Result2.Success<*> -> Unit
        is Result2.Failure -> sendEffect(
            SetupEffect.ShowError(result.message ?: resProvider.getString(CoreR.string.generic_error))
        )

        is Result2.NetworkFailure -> sendEffect(
            SetupEffect.ShowError(resProvider.getString(CoreR.string.generic_error_network))
        )
    }
}
