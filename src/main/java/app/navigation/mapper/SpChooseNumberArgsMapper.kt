/*
 * The choose-a-number routes back as the arguments of the screens they open: a platform's countries
 * (SpCountriesForPlatformFragment), a platform's numbers in a country (SpNumbersByPlatformFragment) and a country's
 * numbers (SecondPhoneNumbersFragment). The platform comes back as the number details route's does (its icon picked from
 * its code). The routes name a country by its ISO code alone, so both numbers screens take a country holding the code
 * and its name in English, with no prefix, price or capabilities: what they read of it is the code (the numbers they
 * load) and the name (their title). The numbers screen thus opens on the country and loads its numbers, as it did for a
 * tapped country.
 */
package app.navigation.mapper

import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformFragmentArgs
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersFragmentArgs
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformFragmentArgs
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import java.util.Locale

fun SecondPhoneRoute.CountriesForPlatform.toSpCountriesForPlatformFragmentArgs() =
    SpCountriesForPlatformFragmentArgs(platform = platform.toPlatform())

fun SecondPhoneRoute.NumbersByPlatform.toSpNumbersByPlatformFragmentArgs() = SpNumbersByPlatformFragmentArgs(
    platform = platform.toPlatform(),
    phoneCountry = secondPhoneCountryOf(countryIso)
)

fun SecondPhoneRoute.Numbers.toSecondPhoneNumbersFragmentArgs() =
    SecondPhoneNumbersFragmentArgs(phoneCountry = secondPhoneCountryOf(countryISOCode), countryISOCode = countryISOCode)

private fun secondPhoneCountryOf(iso: String) = SecondPhoneCountry(
    code = iso,
    prefix = "",
    country = Locale("", iso).getDisplayCountry(Locale.ENGLISH),
    price = SecondPhoneCountry.Price(SecondPhoneCountry.Cheapest(0.0, "")),
    capabilities = emptyList()
)
