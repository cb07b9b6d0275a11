package app.dto

/**
 * The country's bundles, its region, and the unlimited plan and cross-sell offer, which may be null.
 */
data class CountryBundlesDto(
    val bundles: List<BundleDto>,
    val regionId: Int,
    val unlimited: UnlimitedPlanDto?,
    val crossSell: CrossSellRecommendationDto?,
)
