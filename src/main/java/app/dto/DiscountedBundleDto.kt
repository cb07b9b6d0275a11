/*
 * Pairs a bundle with a balance amount and its currency.
 */
package app.dto

data class DiscountedBundleDto(
    val bundle: BundleDto,
    val balance: Double,
    val balanceCurrency: String
)
