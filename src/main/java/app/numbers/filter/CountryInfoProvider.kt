/*
 * Maps an ISO country code to a display label (format) and a flag resource id (measure), both
 * looked up through FlagResources with the application context.
 */
package app.numbers.filter

import android.app.Application
import app.locale.FlagResources

class CountryInfoProvider(private val appContext: Application) : TextProcessor {

    override fun format(isoCode: String): String {
        return FlagResources.getCountryLabel(appContext, isoCode)
    }

    override fun measure(isoCode: String): Int {
        return FlagResources.getFlagResId(appContext, isoCode)
    }
}
