package phone

import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The second-phone countries of the stored country list as core entries, re-emitted whenever the list is saved
 * again. The stored list carries no popularity, KYC or coins price: those stay false / 0.0, one-time purchase only.
 */
object SecondPhoneCountries {

    fun observe(source: GetPhoneCountriesUseCase): Flow<List<SecondPhoneCountryEntry>> =
        source.phoneCountriesRepository.observeCountries().map { countries -> countries.map { it.toEntry() } }

    private fun SecondPhoneCountry.toEntry() = SecondPhoneCountryEntry(
        countryCode = code,
        phoneCode = prefix,
        countryName = country,
        // Voice and SMS are the capabilities an entry knows; MMS has no counterpart there.
        capabilities = capabilities.mapNotNull {
            when (it) {
                SecondPhoneCountry.Capability.Voice -> SecondPhoneCountryEntry.Capability.CALLS
                SecondPhoneCountry.Capability.Sms -> SecondPhoneCountryEntry.Capability.SMS
                SecondPhoneCountry.Capability.Mms -> null
            }
        },
        isPopular = false,
        isKycRequired = false,
        fromPrice = price.cheapest.price,
        fromCoinsPrice = 0.0,
        subscriptionOption = SecondPhoneCountryEntry.SubscriptionOption.DEFAULT,
    )
}
