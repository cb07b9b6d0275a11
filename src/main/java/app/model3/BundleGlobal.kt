/*
 * Describes a global bundle: its flags, type, minimum prices, coverage, country count and size and
 * duration ranges.
 */
package app.model3

import java.util.ArrayList

/**
 * The coverage list is star-projected, so its elements read back as Any?.
 */
data class BundleGlobal(
    val id: Int,
    val name: String,
    val code: String,
    val worldwide: Boolean,
    val featured: Boolean,
    val type: String,
    val specialOffer: Boolean,
    val minPrice: Double,
    val minPricePerDay: Double,
    val coverage: ArrayList<*>,
    val countriesCount: Int,
    val currency: String,
    val minSize: Int,
    val maxSize: Int,
    val minDuration: Int,
    val maxDuration: Int,
) : Model
