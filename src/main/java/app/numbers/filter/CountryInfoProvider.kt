package app.numbers.filter

import app.di3.InjectableApplication
import app.locale.FlagResources

/**
 * Gives the label and the flag drawable resource id for an ISO country code.
 */
class CountryInfoProvider(private val appContext: InjectableApplication) : TextProcessor {

    override fun format(isoCode: String): String {
        return FlagResources.getCountryLabel(appContext, isoCode)
    }

    override fun measure(isoCode: String): Int {
        return FlagResources.getFlagResId(appContext, isoCode)
    }
}
