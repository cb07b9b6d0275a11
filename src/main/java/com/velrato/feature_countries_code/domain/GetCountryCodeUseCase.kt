/*
 * Builds the list of selectable countries from the phone helper's supported regions. Each region
 * is paired with its calling code and turned into a CountryCode whose name comes from
 * FlagCountryMapper for the application context. The non-geographical entry is then dropped and
 * the rest is sorted by name.
 */
package com.velrato.feature_countries_code.domain

import android.content.Context
import com.velrato.core_resources.FlagCountryMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetCountryCodeUseCase @Inject constructor(
    @ApplicationContext val context: Context
) {

    /**
     * Returns a fresh list on every call. For example, a region with calling code 49 yields
     * phoneCode "49".
     */
    fun getCountryCodes(): ArrayList<CountryCode> {
        return arrayListOf<CountryCode>().apply {
            addAll(
                PhoneNumberUtil.getInstance().supportedRegions
                    .map { it to PhoneNumberUtil.getInstance().getCountryCodeForRegion(it) }
                    .map {
                        CountryCode(
                            countryShortCode = it.first,
                            countryName = FlagCountryMapper.getRegionNameDefault(context, it.first),
                            phoneCode = it.second.toString()
                        )
                    }
                    // "001" is the region code of non-geographical numbers
                    .filter {
                        it.countryShortCode != "001"
                    }
                    .sortedBy { it.countryName }
            )
        }
    }
}
