/*
 * Closed set of row models for the phone-numbers list; each data class supplies the equality the
 * list diff relies on, and title rows hold a string resource id rather than text.
 */
package com.velrato.feature_second_phone.adapters

import androidx.annotation.StringRes
import com.velrato.feature_countries_code.domain.CountryCode
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry

sealed class PhoneNumbersUI {
    data class Title(@StringRes val title: Int) : PhoneNumbersUI()
    data class SecondPhoneUI(
        val secondPhoneCountry: SecondPhoneCountry,
        val isoCode: String,
        val discountPercent: Int
    ) : PhoneNumbersUI()
    data class CountryCodeUI(val countryCode: CountryCode, val isoCode: String) : PhoneNumbersUI()
}
