/*
 * Wraps one Play product and its offers; the methods group the offers by base plan, choose one
 * offer per plan and map each plan id to that offer's price.
 */
package app.dto

data class PlayProductDto(
    val id: String,
    val isSub: Boolean,
    val formattedPrice: String?,
    val offers: ArrayList<PlayOfferDto>,
    val handle: ProductDetailsDto,
) {
    // Prefers the base plan itself (no offer id) over its special offers.
    fun findOffer(basePlanId: String): PlayOfferDto? =
        offers
            .filter { it.basePlanId == basePlanId }
            .let { offersForId ->
                offersForId.firstOrNull { it.offerId == null } ?: offersForId.firstOrNull()
            }

    /**
     * Keeps first-seen order, and each base plan appears once even when it has several offers.
     */
    fun getBasePlanIds(): List<String> = offers.map { it.basePlanId }.distinct()

    fun getFormattedPrices(): Map<String, String> =
        getBasePlanIds()
            .mapNotNull { basePlanId ->
                findOffer(basePlanId)?.formattedPrice?.let {
                    // A plan whose chosen offer has no formatted price is left out of the map.
                    basePlanId to it
                }
            }
            .toMap()
}
