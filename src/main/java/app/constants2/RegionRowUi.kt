/*
 * Display-ready texts and image resource for one row in the region list.
 */
package app.constants2

data class RegionRowUi(
    val id: Int = 0,
    val bundleImageRes: Int = 0,
    val bundleTitle: String = "",
    val countriesText: String = "",
    val fromPriceText: String = ""
)
