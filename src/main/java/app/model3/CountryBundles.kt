/*
 * Holds one region's bundle entries plus an optional unlimited plan and cross-sell offer.
 */
package app.model3

data class CountryBundles(
    val bundles: List<EsimBundleEntry>,
    val regionId: Int,
    val unlimited: UnlimitedPlanEntry?,
    val crossSell: CrossSellRecommendationEntry?,
) : Model
