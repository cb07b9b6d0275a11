/*
 * Holds one bundle region's id, name, code, worldwide flag, minimum price and country count, and
 * toString prints it under the name BundleRegionDto.
 */
package app.dto

data class BundleRegion(
    val id: Int,
    val name: String,
    val code: String,
    val worldwide: Boolean,
    val minPrice: Double,
    val countriesCount: Int
) {
    override fun toString(): String =
        "BundleRegionDto(id=$id, name=$name, code=$code, worldwide=$worldwide, " +
            "minPrice=$minPrice, countriesCount=$countriesCount)"
}
