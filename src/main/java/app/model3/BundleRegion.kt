/*
 * Holds a region's id, name, code, worldwide flag, minimum price and country count.
 */
package app.model3

data class BundleRegion(
    val id: Int,
    val name: String,
    val code: String,
    val worldwide: Boolean,
    val minPrice: Double,
    val countriesCount: Int,
) : Model
