/*
 * Pairs one bundle entry with the discount that goes with it.
 */
package app.model3

data class DiscountedBundle(
    val bundle: EsimBundleEntry,
    val discount: BundleDiscount,
) : Model
