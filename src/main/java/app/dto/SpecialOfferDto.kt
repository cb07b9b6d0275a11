/*
 * Holds a special offer: a bundle's fields plus offerId, description and a countdown length in
 * countDownMin.
 */
package app.dto

/**
 * Has no timer start; toSpecialOffer takes that as a separate argument.
 */
data class SpecialOfferDto(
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
    val countries: ArrayList<BundleDto.CoverageDto>,
    val currency: String,
    val countDownMin: Int,
    val description: String,
    val offerId: Int,
)
