/*
 * Pairs a balance amount with its currency code, as a Model.
 */
package app.model3

data class BundleDiscount(
    val balance: Double,
    val balanceCurrency: String,
) : Model
