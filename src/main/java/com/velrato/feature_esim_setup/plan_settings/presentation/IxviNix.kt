/*
 * Reactivates an eSIM for a profile. It raises the loading flag, calls the use case, sends a null
 * result to the success screen and each listed error to the error screen, then signals completion
 * and clears the flag.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import com.velrato.rep_profile.domain.HasTrafficInfo
import com.velrato.rep_profile.domain.Profile
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase

suspend fun PlanSettingsViewModel.ixviNix(profile: Profile) {
    dispatch(PlanSettingsViewModel.Action.SetReactivateLoading(true))
    val reactivateError = reactivateEsimUseCase.reactivateEsim(profile)
    when(reactivateError) {
        null -> {
            // A profile without traffic info is reported as -1 MB.
            navigator.showReactivateSuccess(
                ((profile as? HasTrafficInfo)?.mbTotal ?: -1L).toInt(),
                profile.data.days
            )
        }
        is ReactivateEsimUseCase.ReactivateEsimError.OfferNotAvailable,
        is ReactivateEsimUseCase.ReactivateEsimError.OfferPriceChanged,
        is ReactivateEsimUseCase.ReactivateEsimError.OfferNotAvailableOnTheSim,
        is ReactivateEsimUseCase.ReactivateEsimError.ProviderNotAvailable -> {
            navigator.showReactivateError(profile, reactivateError)
        }
    }
    // Both branches reach this line, so completion is signalled after errors as well as after
    // success.
    reactivateCompleted.value = null
    dispatch(PlanSettingsViewModel.Action.SetReactivateLoading(false))
}
