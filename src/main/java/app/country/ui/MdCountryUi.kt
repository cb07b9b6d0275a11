/*
 * Holds a country code together with its name and translated name.
 */
package app.country.ui

data class MdCountryUi(
    val countryCode: String,
    val name: String,
    val translatedName: String
)
