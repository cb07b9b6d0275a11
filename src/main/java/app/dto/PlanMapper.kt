package app.dto

object PlanMapper {
    /**
     * Builds the domain region (app.model3.BundleRegion) by copying the region's fields one to one.
     */
    fun BundleRegion.toUnlimitedPlan(): app.model3.BundleRegion = app.model3.BundleRegion(
        id = id,
        name = name,
        code = code,
        worldwide = worldwide,
        minPrice = minPrice,
        countriesCount = countriesCount,
    )
}
