/*
 * Renders the onboarding step where the user picks the country of a virtual number, inside the
 * searchable layout: one country row per number country the state holds (already filtered by the
 * search text). A tap stores that country, with its call and SMS capabilities, on the number
 * question; Next goes to the following step. While the countries load a spinner shows; a failed
 * load with nothing to show offers a retry, which reloads them through onStepChanged.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.PhoneCountry

/**
 * The selected country lives in product, not in local state. A tap goes out through
 * onProductSelected, and the screen shows the new choice when it is recomposed with the updated
 * product.
 */
@Composable
fun OnboardingSelectNumberCountryCodeScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener,
    countries: List<SecondPhoneCountryEntry>,
    searchText: String,
    isLoading: Boolean,
    isLoadError: Boolean,
) {
    // Only an OnboardingQuestion carries a phoneCountry. A null or different selection counts as
    // nothing picked, so selectedCode is null and Next is disabled.
    val question = product as? CoverageSelection.OnboardingQuestion
    val selectedCode = question?.phoneCountry?.countryCode

    // Next is enabled once a code is picked. It moves to the step that nextStep derives from the
    // current step and the step list.
    OnboardingCommonContentWithSearch(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.choose_country_code_title,
        subtitleRes = null,
        searchText = searchText,
        hintRes = R.string.onboarding_search_hint_res,
        mainBtnEnabled = selectedCode != null,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onStepSelected(nextStep(currentStep, onboardingSteps)) },
    ) {
        // Branch order sets priority: loading wins over everything. The error shows only when no
        // countries are available, so a failed reload keeps any countries already listed.
        when {
            isLoading -> CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // Retry calls onStepChanged with the same step, which enters this step again and
            // reloads the countries.
            isLoadError && countries.isEmpty() -> Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BodyText(stringResource(R.string.alert_error_message_default))
                // The message is the generic default error text, since the failure's cause is not
                // passed to this screen.
                TextButton(onClick = { commonClickEvents.onStepChanged(currentStep) }) {
                    Text(stringResource(R.string.retry))
                }
            }
            else -> Column(
                modifier = Modifier.padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A row is marked selected when its code equals the stored code: with "DE" stored,
                // only the DE row is highlighted. If search hides the chosen country, no row is
                // highlighted, but Next stays enabled.
                countries.forEach { country ->
                    CountryOptionSelector(
                        countryCode = country.countryCode,
                        selected = selectedCode == country.countryCode,
                    ) {
                        // copy keeps the question's earlier answers and replaces only
                        // phoneCountry. A fresh OnboardingQuestion is used when none exists yet.
                        // For example, capabilities {SMS} give hasSms true and hasCalls false,
                        // while hasCallsAndSms comes from the entry's own hasCallsAndSms.
                        commonClickEvents.onProductSelected(
                            (question ?: CoverageSelection.OnboardingQuestion()).copy(
                                phoneCountry = PhoneCountry(
                                    countryCode = country.countryCode,
                                    hasSms = country.capabilities.contains(SecondPhoneCountryEntry.Capability.SMS),
                                    hasCalls = country.capabilities.contains(SecondPhoneCountryEntry.Capability.CALLS),
                                    hasCallsAndSms = country.hasCallsAndSms()
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
