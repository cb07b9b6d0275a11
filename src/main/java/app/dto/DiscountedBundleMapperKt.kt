/*
 * Converts a discounted bundle to its domain form and moves balance and currency into a
 * BundleDiscount.
 */
package app.dto

import app.model3.BundleDiscount
import app.model3.DiscountedBundle

internal fun DiscountedBundleDto.toDomain(): DiscountedBundle = DiscountedBundle(
    bundle = bundle.toBundle(),
    discount = BundleDiscount(
        balance = balance,
        balanceCurrency = balanceCurrency
    )
)
