/*
 * Renders the country step of the eSIM data plan flow inside a searchable layout. Title, search
 * hint and current searchText go to OnboardingCommonContentWithSearch. The list body is
 * CountrySearchContent: the data-plan countries (already filtered by the search text), the click
 * handlers and the plan; a tap stores the country's code as the plan's localCurrency. Next goes to
 * the following step.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.MdCountryUi

@Composable
fun OnboardingSelectPlanCountryCodeScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener,
    mdCountries: List<MdCountryUi>,
    searchText: String
) {
    // A non-data or null selection yields null, leaving Next disabled.
    val planProduct = product as? CoverageSelection.CoverageSelected.DataAmountItem
    // Next is only available once a country has been picked
    val nextEnabled = planProduct?.localCurrency != null

    OnboardingCommonContentWithSearch(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.onboarding_select_plan_country_title,
        subtitleRes = null,
        searchText = searchText,
        hintRes = R.string.onboarding_select_plan_country_search_hint,
        mainBtnEnabled = nextEnabled,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onStepSelected(nextStep(currentStep, onboardingSteps)) },
    ) {
        // planProduct may be null here.
        CountrySearchContent(mdCountries, commonClickEvents, planProduct)
    }
}

/**
 * One row per country; the row of the plan's country is selected. A tap stores that country on
 * the plan (a new data plan when there is none yet).
 */
@Composable
private fun CountrySearchContent(
    mdCountries: List<MdCountryUi>,
    commonClickEvents: AdaptiveOnboardingListener,
    planProduct: CoverageSelection.CoverageSelected.DataAmountItem?,
) {
    Column(
        modifier = Modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        mdCountries.forEach { country ->
            OnboardingSelectPlanCountryCodeOption(
                selected = planProduct?.localCurrency == country.countryCode,
                countryCode = country.countryCode,
            ) {
                commonClickEvents.onProductSelected(
                    (planProduct ?: CoverageSelection.CoverageSelected.DataAmountItem()).copy(localCurrency = country.countryCode)
                )
            }
        }
    }
}

@Composable
fun OnboardingSelectPlanCountryCodeOption(
    selected: Boolean,
    countryCode: String,
    onClick: () -> Unit,
) {
    // Passes the code, selection flag and click handler straight to CountryOptionSelector without
    // changing them; it shows the code's flag and region name.
    CountryOptionSelector(countryCode, selected = selected, onOptionSelected = onClick)
}
