/*
 * Renders the onboarding step for the phone's country, plus the row that shows one country option.
 * PhoneCountryStep narrows the selection to a data or worldwide plan and lists the countries a
 * plan's number can come from (WwExtraCountryCodes). The step is valid once that plan's
 * phoneCountryCode is non-null. Next goes to the following step.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrato.feature.adaptive_onboarding.R
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.WwExtraCountryCodes

/**
 * Passes the country code and selection state straight to the shared country selector, which
 * shows the code's flag and region name.
 */
@Composable
fun PhoneCountryOption(selected: Boolean, countryCode: String, onClick: () -> Unit) {
    CountryOptionSelector(
        countryCode = countryCode,
        selected = selected,
        onOptionSelected = onClick
    )
}

@Composable
fun PhoneCountryStep(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    val plan = product as? CoverageSelection.CoverageSelected
    val phoneCountryCode = plan?.phoneCountryCode
    OnboardingCommonContent(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.why_would_choose_phone_country,
        subtitleRes = R.string.for_better_service,
        mainBtnEnabled = phoneCountryCode != null,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onStepSelected(nextStep(currentStep, onboardingSteps)) },
        extraContent = {
            Column(
                modifier = Modifier.padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                WwExtraCountryCodes.entries.forEach { code ->
                    // The region code of the flag and name: the United Kingdom's is GB.
                    PhoneCountryOption(
                        selected = phoneCountryCode == code,
                        countryCode = if (code == WwExtraCountryCodes.UK) "GB" else code.name,
                    ) {
                        commonClickEvents.onProductSelected(
                            when (plan) {
                                is CoverageSelection.CoverageSelected.DataAmountItem -> plan.copy(phoneCountryCode = code)
                                is CoverageSelection.CoverageSelected.Other -> plan.copy(phoneCountryCode = code)
                                null -> CoverageSelection.CoverageSelected.Other(phoneCountryCode = code)
                            }
                        )
                    }
                }
            }
        }
    )

}
