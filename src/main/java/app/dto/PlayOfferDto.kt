/*
 * Describes one Play offer: base plan, optional offer id, token and price.
 */
package app.dto

data class PlayOfferDto(
    val basePlanId: String,
    val offerId: String?,
    val offerToken: String,
    val formattedPrice: String?
)
