package com.velrato.feature_esim_setup.plan_settings.presentation

import com.velrato.core.domain.entry.Profile
import com.velrato.core.navigation.args.SourceArgs
import app.model3.TimeRange
import app.plans.planDetailsRoute
import plans.reactivatePlanRoute

class ReactivateCoroutine(
    private val viewModel: PlanSettingsViewModel,
    private val profile: Profile
) {
    suspend fun run() {
        // The Loading flag is set before the use-case call, so it covers the whole reactivation.
        viewModel.updateState { it.copy(loadingErrorFlags = it.loadingErrorFlags.with(LoadingErrorFlags.Loading)) }
        val qr = viewModel.reactivateEsimUseCase.reactivateEsim(profile)

        // A non-null code leads to reactivation; null falls back to plan details with a top-up
        // source.
        val route = if (qr != null) {
            reactivatePlanRoute(
                profile = profile,
                activationCode = qr
            )
        } else {
            // Int.MAX_VALUE for unlimited data, otherwise TimeRange.end or -1
            planDetailsRoute(
                if (profile.data.isUnlimitedData) Int.MAX_VALUE else (profile as? TimeRange)?.end?.toInt() ?: -1,
                profile.data.profileId,
                null,
                SourceArgs.TopUp
            )
        }

        viewModel.navigator.navigate(route)

        // The Loading flag is cleared only after navigate returns.
        viewModel.updateState { it.copy(loadingErrorFlags = it.loadingErrorFlags.without(LoadingErrorFlags.Loading)) }
    }
}
