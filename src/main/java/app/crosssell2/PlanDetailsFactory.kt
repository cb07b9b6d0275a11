/*
 * Builds navigation routes for the plan details and supported countries screens from eSIM bundle
 * entries; the defaults variant delegates to the full builder with price comparison turned off.
 */
package app.crosssell2

import app.model3.EsimBundleEntry
import app.navigation.mapper.toBundleRoute
import app.navigation.mapper.toSupportedCountryArgs
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.SupportedCountriesRoute
import com.velrato.core.navigation.args.CrossSellArgs
import com.velrato.core.navigation.args.SourceArgs

object PlanDetailsFactory {
    /**
     * The profile source is fixed to Search for every route built here, and the bundle is
     * converted to its route form.
     */
    fun buildPlanDetails(
        bundle: EsimBundleEntry,
        crossSell: CrossSellArgs?,
        fromPriceComparison: Boolean,
    ) = MobileDataRoute.PlanDetails(
        profileSource = SourceArgs.Search,
        simBundle = bundle.toBundleRoute(),
        crossSell = crossSell,
        fromPriceComparison = fromPriceComparison,
    )

    /**
     * For callers not coming from price comparison; crossSell defaults to null.
     */
    fun buildPlanDetailsWithDefaults(
        bundle: EsimBundleEntry,
        crossSell: CrossSellArgs? = null,
    ) = buildPlanDetails(
        bundle = bundle,
        crossSell = crossSell,
        fromPriceComparison = false,
    )

    fun toSupportedCountriesRoute(
        countries: List<EsimBundleEntry.BundleCountryShort>,
        showPrices: Boolean,
    ): SupportedCountriesRoute.SupportedCountries {
        return SupportedCountriesRoute.SupportedCountries(
            countries = countries.map(::toSupportedCountryArgs),
            showPrices = showPrices,
        )
    }
}
