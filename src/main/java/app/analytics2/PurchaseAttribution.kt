/*
 * Holds the four fields that identify where a cross-sell purchase came from, with data-class
 * equality over all of them.
 */
package app.analytics2

data class PurchaseAttribution(
    val packageId: Int,
    val originCountry: String,
    val countryScreenVisitId: String,
    val entryPoint: String,
) {
    /**
     * Hashes the same four fields that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = originCountry.hashCode()
        result = 31 * result + countryScreenVisitId.hashCode()
        result = 31 * result + packageId
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String =
        "CrossSellPurchaseAttribution(originCountry=$originCountry, countryScreenVisitId=$countryScreenVisitId, packageId=$packageId, entryPoint=$entryPoint)"
}
