package app.dto

object PlanMapper {
    /**
     * Builds a BundleRegionEntry by copying the region's fields one to one.
     */
    fun BundleRegion.toUnlimitedPlan(): BundleRegionEntry = BundleRegionEntry(
        id = id,
        name = name,
        code = code,
        worldwide = worldwide,
        minPrice = minPrice,
        countriesCount = countriesCount,
    )
}
