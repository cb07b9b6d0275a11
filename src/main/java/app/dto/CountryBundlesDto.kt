package app.dto

/**
 * bundles is a mutable list, while unlimited and crossSell may be null.
 */
data class CountryBundlesDto(
    val bundles: ArrayList<BundleRegion>,
    val regionId: Int,
    val unlimited: UnlimitedPlanDto?,
    val crossSell: CrossSellRecommendationDto?,
)
