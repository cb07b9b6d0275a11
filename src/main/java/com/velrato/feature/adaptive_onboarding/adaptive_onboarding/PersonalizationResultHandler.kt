/*
 * Waits for the personalization search's outcome and routes the user by its kind. An eSIM result
 * opens the bundle screen, a phone result opens the number-duration screen, and any other outcome
 * finishes onboarding. Two private extension functions convert the search's entry types into the
 * model types that those navigator calls take.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import app.model3.EsimBundleEntry
import app.model3.ProviderType
import app.model3.SecondPhoneNumberEntry
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableProductResult
import com.velrato.feature.adaptive_onboarding.domain.usecases.PersonalizationUseCase
import com.velrato.rep.numbers.domain.AddressRequirements
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_plans.domain.EsimBundle

class PersonalizationResultHandler(
    private val viewModel: AdaptiveOnboardingViewModel,
    private val input: PersonalizationUseCase.Result,
    private val params: CoverageSelection
) {
    /**
     * Suspends until the outcome is available, so nothing is navigated or finished before then.
     */
    suspend fun run() {
        // The start of the search is logged by the screen (onboarding_screen_show, "personalizing").
        // Any outcome besides the two handled ones closes the flow.
        when (val outcome = input.result.await()) {
            is FindSuitableProductResult.ResultEsim -> viewModel.navigator.navigateToEsimBundle(
                outcome.esim.toEsimBundle()
            )

            is FindSuitableProductResult.ResultPhone -> {
                // Only an OnboardingQuestion selection supplies a duration. Any other
                // CoverageSelection subtype yields null from the safe cast and falls back to
                // OneMonth, as does a null duration on the question.
                val duration =
                    (params as? CoverageSelection.OnboardingQuestion)?.duration ?: NumberDuration.OneMonth
                viewModel.navigator.navigateToSecondNumberDuration(outcome.phone.toSecondPhoneNumber(), duration)
            }

            else -> viewModel.finishOnboarding()
        }
    }
}

// The paywalls take their arguments as rep_plans' EsimBundle / rep.numbers' SecondPhoneNumber, the Parcelable forms of
// the search's entries (same fields; the entry's unlimited/renewable flags and impression data are not carried).
private fun EsimBundleEntry.toEsimBundle() = EsimBundle(
    providerType, paymentCode, groupId, name, isoName2, isWorldwide, price, dataAmount, duration, regionId, image,
    ArrayList(countries.map { EsimBundle.BundleCountryShort(it.id, it.country, it.code, it.tcPrice, it.currency) }),
    currency, extraCountryCode
)

/**
 * Phone type and address requirements are mapped by enum name with valueOf, which throws
 * IllegalArgumentException when the target enum has no constant of that name.
 */
private fun SecondPhoneNumberEntry.toSecondPhoneNumber() = SecondPhoneNumber(
    locality, phoneNumber, friendlyPhoneNumber, price, hasSms, hasCall, hasMms, NumberType.valueOf(phoneType.name),
    countryCode, isKycRequired, AddressRequirements.valueOf(addressRequirements.name),
    when (phoneProvider) {
        // The three named providers map to their PhoneProvider counterparts. Any other
        // ProviderType keeps its raw value inside PhoneProvider.Unknown instead of failing.
        ProviderType.Meldarex -> PhoneProvider.Meldarex
        ProviderType.Twilio -> PhoneProvider.Twilio
        ProviderType.Melbevex -> PhoneProvider.Melbevex
        else -> PhoneProvider.Unknown(phoneProvider.value)
    },
    region, regionId, isPartiallyHidden
)
