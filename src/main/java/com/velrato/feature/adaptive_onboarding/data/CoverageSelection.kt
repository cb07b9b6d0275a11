/*
 * What the user has chosen so far in the adaptive onboarding. OnboardingQuestion is the virtual
 * number path (what the number is for, for how long, in which country); CoverageSelected is the
 * mobile-data path: DataAmountItem a data plan (coverage, country, duration, amount), Other the
 * worldwide plan that comes with a number and needs only the number's country. Every field starts
 * empty and is filled step by step through copy.
 */
package com.velrato.feature.adaptive_onboarding.data

sealed class CoverageSelection {

    data class OnboardingQuestion(
        val function: NumberFunction? = null,
        val duration: NumberDuration? = null,
        val phoneCountry: PhoneCountry? = null,
    ) : CoverageSelection()

    sealed class CoverageSelected : CoverageSelection() {
        /** The country of the number that comes with a worldwide plan; null for data only. */
        abstract val phoneCountryCode: WwExtraCountryCodes?

        /**
         * localCurrency is the code of the country chosen for Specific coverage; the plan search
         * filters the local plans by it.
         */
        data class DataAmountItem(
            val planCoverage: PlanCoverage? = null,
            val localCurrency: String? = null,
            val planDuration: AdaptiveDuration? = null,
            override val phoneCountryCode: WwExtraCountryCodes? = null,
            val selectedAmount: Int? = null,
        ) : CoverageSelected()

        data class Other(
            override val phoneCountryCode: WwExtraCountryCodes? = null,
        ) : CoverageSelected()
    }
}
