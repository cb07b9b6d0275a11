/*
 * Handles a click on an available plan. It asks a use case for the most suitable navigation target
 * and navigates to a QuavaVo, RegionPlans or PlanDetails route, depending on the target's subtype.
 * On failure it sends a ShowError effect, with the same message choice as the other actions in
 * this package.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.R as CoreR
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.SourceArgs
import app.navigation.mapper.BundleRouteMapper
import app.model3.AvailableProfileEntry
import app.model3.Result2
import app.usecase.NavigationUseCase

internal suspend fun MobileDataMainViewModel.onAvailableProfileClick(plan: AvailableProfileEntry) {
    // The use case is invoked directly with the plan. A Success carries a NavigationTarget, which
    // the inner when branches on.
    when (val result = getMostSuitableProfileUseCase(plan)) {
        is Result2.Success -> {
            // For BundleDetailTarget, the bundle id becomes countryId and the target's position
            // becomes dataMb. Code and name are placed between them.
            when (val navigationTarget = result.value) {
                is NavigationUseCase.NavigationTarget.BundleDetailTarget -> {
                    // Code and name are passed positionally, so their order must match the
                    // QuavaVo parameters.
                    navigator.navigate(
                        MobileDataRoute.QuavaVo(
                            countryId = navigationTarget.bundle.id,
                            navigationTarget.bundle.code,
                            navigationTarget.bundle.name,
                            dataMb = navigationTarget.position
                        )
                    )
                }

                is NavigationUseCase.NavigationTarget.BundleTarget -> {
                    // The bundle name goes in as regionName and the bundle id as regionId.
                    navigator.navigate(
                        MobileDataRoute.RegionPlans(
                            regionName = navigationTarget.bundle.name,
                            regionId = navigationTarget.bundle.id
                        )
                    )
                }

                is NavigationUseCase.NavigationTarget.PlanTarget -> {
                    // Plan details always open with a ColdStart source. The bundle is first
                    // converted to its route form by BundleRouteMapper.
                    navigator.navigate(
                        MobileDataRoute.PlanDetails(
                            profileSource = SourceArgs.ColdStart,
                            simBundle = BundleRouteMapper.map(navigationTarget.bundle)
                        )
                    )
                }
            }
        }

        is Result2.Failure -> sendEffect(
            SetupEffect.ShowError(result.message ?: resProvider.getString(CoreR.string.generic_error))
        )

        is Result2.NetworkFailure -> sendEffect(
            SetupEffect.ShowError(resProvider.getString(CoreR.string.generic_error_network))
        )
    }
    // Runs after navigation and after errors alike, so the loading flag clears on every outcome.
    updateState { it.copy(isLoading = false) }
}
