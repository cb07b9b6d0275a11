package app.dto

/**
 * balanceCurrency belongs to balance, not to the bundle's own currency field.
 */
internal data class DiscountedBundleDto(
    val bundle: BundleDto,
    val balance: Double,
    val balanceCurrency: String
)
