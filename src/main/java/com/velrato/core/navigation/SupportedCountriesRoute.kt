/*
 * Carries parcelable countries, a price-display flag and optional title, destination code, action
 * and cross-sell arguments for the supported-countries route.
 */
package com.velrato.core.navigation

import android.os.Parcelable
import com.velrato.core.navigation.args.CrossSellArgs
import com.velrato.core.navigation.args.SupportedCountriesActionArgs
import kotlinx.parcelize.Parcelize

class SupportedCountriesRoute {

    /**
     * Only countries and showPrices lack defaults; every optional field defaults to null.
     */
    @Parcelize
    data class SupportedCountries(
        val countries: ArrayList<Parcelable>,
        val showPrices: Boolean,
        val title: String? = null,
        val destinationCode: String? = null,
        val action: SupportedCountriesActionArgs? = null,
        val crossSell: CrossSellArgs? = null,
        override val requestKey: String = "supported_countries_supported_countries"
    ) : Route

}
