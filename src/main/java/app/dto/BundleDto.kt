/*
 * Carries one data bundle's fields as immutable values, with each covered country nested as a
 * CoverageDto.
 */
package app.dto

data class BundleDto(
    val providerType: String,
    val paymentCode: String,
    val groupId: String,
    val name: String,
    val isoName2: String,
    val isWorldwide: Boolean,
    val price: Double,
    val dataAmount: Int,
    val duration: Int,
    val regionId: Int,
    val image: String,
    val countries: ArrayList<CoverageDto>,
    val currency: String,
    val extraCountryCode: String?,
    val isUnlimitedData: Boolean,
    val isRenewable: Boolean,
    val unlimitedPlan: UnlimitedPlanDto?,
) {

    /**
     * One covered country; when it is built by toCoverageDto, code comes from the response's
     * isoName2 and tcPrice from its tc.
     */
    data class CoverageDto(
        val id: Int,
        val country: String,
        val code: String,
        val tcPrice: Double?,
        val currency: String
    )
}
