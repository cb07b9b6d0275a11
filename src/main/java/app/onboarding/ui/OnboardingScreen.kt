/*
 * Builds the onboarding country step. It wires the view model's current step, step list, search
 * text and coverage selection into the shared step screen and supplies the country list as that
 * screen's content.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composable
import app.country.ui.MdCountryUi
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

@Composable
private fun CountryOptionEntry(selected: Boolean, name: String, onClick: () -> Unit) {
    CountryOption(name, selected, onOptionSelected = { onClick() })
}

@Composable
fun OnboardingContent(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    coverage: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener,
    mdCountries: List<MdCountryUi>,
    popularMdCountries: List<MdCountryUi>,
    searchText: String,
) {
    // Only a data-amount selection counts here. A plan item or a null coverage becomes null, and
    // the list then receives no selection.
    val selectionState = coverage as? CoverageSelection.CoverageSelected.DataAmountItem
    // Moving on requires a chosen data amount. A null coverage, a plan item, or a data-amount item
    // whose dataAmount is null each give false.
    val canProceed = selectionState?.dataAmount != null

    OnboardingStepScreen(
        currentStep = currentStep,
        onboardingSteps = onboardingSteps,
        titleRes = 2131886091,
        description = null,
        illustration = null,
        searchText = searchText,
        searchHintRes = 2131886629,
        canProceed = canProceed,
        commonClickEvents = commonClickEvents,
        onScreenClicked = { commonClickEvents.onStepSelected(currentStep) },
        content = {
            CountryOptionsList(
                mdCountries,
                popularMdCountries,
                searchText,
                commonClickEvents,
                selectionState,
            )
        },
    )
}
