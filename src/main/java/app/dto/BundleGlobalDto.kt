package app.dto

/**
 * Flags lack the is prefix here, as in BundleGlobal.
 */
data class BundleGlobalDto(
    val id: Int,
    val name: String,
    val code: String,
    val worldwide: Boolean,
    val featured: Boolean,
    val type: String,
    val specialOffer: Boolean,
    val minPrice: Double,
    val minPricePerDay: Double,
    val coverage: ArrayList<BundleDto.CoverageDto>,
    val countriesCount: Int,
    val currency: String,
    val minSize: Int,
    val maxSize: Int,
    val minDuration: Int,
    val maxDuration: Int,
)
