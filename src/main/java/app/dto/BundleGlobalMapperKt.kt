/*
 * Converts a BundleGlobalDto into the BundleGlobal model by copying each field by name.
 */
package app.dto

import app.model3.BundleGlobal

/**
 * Coverage is mapped entry by entry through toCoverage, then copied into a new ArrayList for the
 * model.
 */
fun BundleGlobalDto.toBundleGlobal() = BundleGlobal(
    id = id,
    name = name,
    code = code,
    worldwide = worldwide,
    featured = featured,
    type = type,
    specialOffer = specialOffer,
    minPrice = minPrice,
    minPricePerDay = minPricePerDay,
    coverage = ArrayList(coverage.map { it.toCoverage() }),
    countriesCount = countriesCount,
    currency = currency,
    minSize = minSize,
    maxSize = maxSize,
    minDuration = minDuration,
    maxDuration = maxDuration,
)
