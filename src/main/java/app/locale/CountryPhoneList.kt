/*
 * Builds a country calling-code list from libphonenumber's supported regions. Each region is
 * paired with its calling code and a display label, then sorted by that label.
 */
package app.locale

import android.content.Context
import app.model3.CountryCodeEntry
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Builds the sorted country phone-code list from libphonenumber.
 */
class CountryPhoneList(val appContext: Context) {
    fun buildCountryList(): ArrayList<CountryCodeEntry> {
        val phoneInstance = PhoneNumberUtil.getInstance()
        val supportedRegions = phoneInstance.supportedRegions
        // For example, region "GB" pairs with 44, stored later as the string "44".
        val callingCodes = supportedRegions.map { country ->
            country to phoneInstance.getCountryCodeForRegion(country)
        }
        // Labels are looked up for every region before the filter runs, so a region with short
        // code "001" is labelled and then dropped.
        val list = callingCodes.map { country ->
            val name = FlagResources.getCountryLabel(appContext, country.first)
            CountryCodeEntry(country.first, name, country.second.toString())
        }.filter { countryCodeEntry ->
            countryCodeEntry.countryShortCode != "001"
        }

        // Returns a fresh mutable ArrayList holding the entries in country-name order.
        val newList = ArrayList<CountryCodeEntry>()
        // sortedBy is stable and compares names by plain String order, which is case-sensitive and
        // does not use locale collation.
        newList.addAll(list.sortedBy { it.countryName })
        return newList
    }
}
