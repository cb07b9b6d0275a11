/*
 * Wraps one suspend call to reactivateEsim between two mobileData updates:
 * LoadingMobileDataUiUpdate(true) before it and LoadingMobileDataUiUpdate(false) after navigation.
 * The navigation target depends only on whether that call returns null.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import app.plans.MobileDataRoutes
import com.velrato.core.domain.entry.Profile
import com.velrato.core.navigation.args.SourceArgs

/**
 * Handles a profile action for [MobileDataMainViewModel]: opens reactivation when the
 * profile can be reactivated, otherwise the plan details for a top-up.
 */

internal class OnProfileActionClickCoroutine(private val viewModel: MobileDataMainViewModel, private val profile: Profile, private val offerId: Int) {
    suspend operator fun invoke() {

            viewModel.updateState { copy(mobileData = LoadingMobileDataUiUpdate(true)) }

            val reactivationData = viewModel.reactivateEsimUseCase.reactivateEsim(profile)

            // The plan details route receives offerId as planType, the profile's plan id as
            // isDataProfile, no country profile, and a TopUp source.
            if (reactivationData == null) {
                viewModel.navigator.navigate(
                    MobileDataRoutes.planDetailsRoute(
                        planType = offerId,
                        isDataProfile = profile.plan().id,
                        isCountryProfile = null,
                        source = SourceArgs.TopUp
                    )
                )
            } else {
                // The non-null reactivation data travels with the profile into the route.
                viewModel.navigator.navigate(MobileDataRoutes.ixviNixRoute(profile, reactivationData))
            }
            // This runs after either navigation branch, so loading is reset in both cases.
            viewModel.updateState { copy(mobileData = LoadingMobileDataUiUpdate(false)) }
        }
}
