/*
 * Deletes a profile through the use case, reports any failure as a ShowError effect, and then
 * refreshes the action in state.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.R as CoreR
import com.velrato.core.domain.entry.Profile
import app.model3.Result2

internal suspend fun MobileDataMainViewModel.deleteProfile(profile: Profile) {
    when (val result = deleteProfileUseCase.deleteProfile(profile)) {
        is Result2.Success -> Unit
        is Result2.Failure -> sendEffect(
            SetupEffect.ShowError(result.message ?: resProvider.getString(CoreR.string.generic_error))
        )

        is Result2.NetworkFailure -> sendEffect(
            SetupEffect.ShowError(resProvider.getString(CoreR.string.generic_error_network))
        )
    }
    // This runs after every result, including failures, so the state's action is updated whether
    // or not the deletion went through.
    updateState(MobileDataState::withUpdatedAction)
}
