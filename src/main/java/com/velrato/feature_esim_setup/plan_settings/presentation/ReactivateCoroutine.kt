package com.velrato.feature_esim_setup.plan_settings.presentation

import com.velrato.core.domain.entry.Profile
import com.velrato.core.navigation.args.SourceArgs
import app.model3.TimeRange
import app.plans.planDetailsRoute
import app.plans.ixviNixRoute

class ReactivateCoroutine(
    private val viewModel: PlanSettingsViewModel,
    private val profile: Profile
) {
    suspend fun run() {
        // The reactivating flag is set before the use-case call, so it covers the whole reactivation.
        viewModel.updateState { copy(isReactivating = true) }
        val reactivateError = viewModel.reactivateEsimUseCase.reactivateEsim(profile)

        // A non-null outcome leads to reactivation; null (top-up offers found) falls back to plan
        // details with a top-up source.
        val route = if (reactivateError != null) {
            ixviNixRoute(
                profile = profile,
                error = reactivateError
            )
        } else {
            // Int.MAX_VALUE for unlimited data, otherwise TimeRange.end or -1
            planDetailsRoute(
                if (profile.data.isUnlimitedData) Int.MAX_VALUE else (profile as? TimeRange)?.end?.toInt() ?: -1,
                profile.data.id,
                null,
                SourceArgs.TopUp
            )
        }

        viewModel.navigator.navigate(route)

        // The reactivating flag is cleared only after navigate returns.
        viewModel.updateState { copy(isReactivating = false) }
    }
}
