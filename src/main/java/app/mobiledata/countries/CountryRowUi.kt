/*
 * One display row holding the country id, its localized name and its flag drawable, defaulting to
 * zero or empty.
 */
package app.mobiledata.countries

data class CountryRowUi(
    val id: Int = 0,
    val localisedName: String = "",
    val flagRes: Int = 0,
)
