/*
 * Holds one purchasable profile offer with its price, currency, image, optional day and megabyte
 * limits, and coverage.
 */
package app.model3

data class AvailableProfileEntry(
    val coverage: Coverage,
    val days: Int?,
    val image: String,
    val megabytes: Int?,
    val price: Double,
    val priceCurrency: String,
) : Model {
    /**
     * Coverage is sealed, so a when over Global, Local and Regional can be exhaustive.
     */
    sealed class Coverage {
        data object Global : Coverage()
        data class Local(val local: LocalInfo) : Coverage()
        data class Regional(val regional: RegionalInfo) : Coverage()
    }

    data class LocalInfo(val countryCode: String)
    data class RegionalInfo(val id: Int, val name: String)
}
