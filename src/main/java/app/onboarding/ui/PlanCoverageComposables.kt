/*
 * Provides the coverage-choice onboarding step and the single option row used in it.
 * OnboardingStepScreen passes the common step layout a title, a subtitle, an enabled flag and a
 * continue action, and fills its body with OnboardingScreenContent2. CoverageOption turns a
 * PlanCoverage into a localized label and a TextOption.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.quavavo.DispatchLambda
import app.ui.callbacks.CallbackLambda
import app.ui.locale.getCountryLabel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.PlanCoverage

@Composable
fun OnboardingStepScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    coverageSelection: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    
    // Any other CoverageSelection subtype, or null, becomes null here, which makes enabled false
    // below.
    val coverage = coverageSelection as? CoverageSelection.CoverageSelected
    
    val enabled = coverage?.planCoverage != null
    
    OnboardingScreenCommonUiConstructor(
        step = currentStep,
        items = onboardingSteps,
        titleRes = R.string.onboarding_guardian_of_order_title,
        subtitleRes = R.string.onboarding_guardian_of_order_subtitle,
        hint = null,
        enabled = enabled,
        clickEvents = commonClickEvents,
        onClick = remember(commonClickEvents, currentStep) { DispatchLambda(2, commonClickEvents, currentStep) },
        content = { with(OnboardingScreenContent2(coverage, commonClickEvents)) { invoke() } }
    )
}

@Composable
fun CoverageOption(
    selected: Boolean,
    coverage: PlanCoverage,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The when is exhaustive over the enum, so a new PlanCoverage value will not compile until it
    // gets a label here. Two labels come from string resources and two from getCountryLabel with
    // the current context.
    val label = when (coverage) {
        PlanCoverage.GLOBAL -> stringResource(R.string.coverage_global)
        PlanCoverage.EUROPE -> getCountryLabel(context, "Europe")
        PlanCoverage.US -> getCountryLabel(context, "US")
        PlanCoverage.LOCAL -> stringResource(R.string.coverage_local)
    }

    TextOption(
        title = label,
        subtitle = null,
        selected = selected,
        onClick = remember(onClick) { CallbackLambda(2, onClick) }
    )
}
