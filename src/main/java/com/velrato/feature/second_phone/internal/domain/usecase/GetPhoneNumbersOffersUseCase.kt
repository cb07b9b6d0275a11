/*
 * Loads the second phone offers whose ids come from remote config, gives any offer with no
 * supported platforms the default payment provider list, and pairs each offer with its country's
 * price. If the country list is still empty, it is fetched first.
 */
package com.velrato.feature.second_phone.internal.domain.usecase

import app.discount.PhoneNumberOffer
import app.model3.PaymentProviders
import app.model3.Result2
import app.usecase.GetPhoneCountriesUseCase
import app.usecase.PhoneCountriesUseCase
import app.usecase.SuspendUseCase
import app.usecase.invoke
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import data.api.UserApi

/**
 * Enriches second phone offers with supported platforms and country price data.
 */
class GetPhoneNumbersOffersUseCase(
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    private val secondPhoneRepository: UserApi,
    private val getPhoneCountriesUseCase: GetPhoneCountriesUseCase,
    private val fetchPhoneCountriesUseCase: PhoneCountriesUseCase,
) : SuspendUseCase<Unit, Result2<List<PhoneNumberOffer>>> {

    override suspend fun invoke(params: Unit): Result2<List<PhoneNumberOffer>> {
        // Failure and NetworkFailure results from this call are returned unchanged, so the country
        // list is read or fetched only on success.
        return when(val res = secondPhoneRepository.updateContacts(esimRemoteConfigRepo.secondPhoneOfferIds())) {
            is Result2.Success -> {
                val secondPhonePlans = res.value
                // The current country list is checked here. If it is empty, a fetch runs and the
                // value is read again on the next line.
                if (getPhoneCountriesUseCase().value.isEmpty()) {
                    fetchPhoneCountriesUseCase()
                }
                // Codes are uppercased on both sides, so "us" matches "US". If a country code
                // appears twice, the last entry's price wins.
                val prices = getPhoneCountriesUseCase().value.associate { it.countryCode.uppercase() to it.price() }
                // Offers without supported platforms fall back to the default platform list.
                val items = secondPhonePlans.map { plan ->
                    plan.takeIf { it.supportedPlatforms.isNotEmpty() } ?: plan.copy(supportedPlatforms = PaymentProviders.paymentProviders)
                }.map {
                    // A plan whose country has no price entry is kept, with a null price, rather
                    // than dropped.
                    PhoneNumberOffer(offer = it, price = prices[it.base.phoneCountry.uppercase()])
                }
                Result2.Success(items)
            }
            is Result2.Failure -> res
            is Result2.NetworkFailure -> res
        }
    }
}
