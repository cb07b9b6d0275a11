/*
 * Renders the country step of the eSIM data plan flow inside a searchable layout. Title, search
 * hint and current searchText go to OnboardingCommonContentWithSearch. The list body is delegated
 * to CountrySearchContent with both country lists, the search text, the click handlers and the
 * plan product. Next calls onNextClick with the current step.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents
import com.velrato.feature.adaptive_onboarding.data.MdCountryUi
import com.velrato.feature.adaptive_onboarding.data.Product

@Composable
fun OnboardingSelectPlanCountryCodeScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: Product?,
    commonClickEvents: OnboardingCommonClickEvents,
    mdCountries: List<MdCountryUi>,
    popularMdCountries: List<MdCountryUi>,
    searchText: String
) {
    // A non-data or null product yields null, leaving Next disabled.
    val planProduct = product as? Product.EsimPlan.Data
    // Next is only available once a country has been picked
    val nextEnabled = planProduct?.countryCode != null

    OnboardingCommonContentWithSearch(
        currentStep = currentStep,
        onboardingSteps = onboardingSteps,
        titleRes = R.string.onboarding_select_plan_country_title,
        buttonsContent = null,
        hint = null,
        searchText = searchText,
        searchHint = R.string.onboarding_select_plan_country_search_hint,
        extraActionEnabled = nextEnabled,
        commonClickEvents = commonClickEvents,
        onExtraActionClick = { commonClickEvents.onNextClick(currentStep) },
    ) {
        // These arguments are positional, so their order must match CountrySearchContent's
        // parameters. planProduct may be null here.
        CountrySearchContent(
            mdCountries, popularMdCountries, searchText, commonClickEvents, planProduct, true
        )
    }
}

@Composable
fun OnboardingSelectPlanCountryCodeOption(
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // Passes the label, selection flag and click handler straight to CountryOptionSelector without
    // changing them.
    CountryOptionSelector(text, selected = selected, onClick = onClick)
}
