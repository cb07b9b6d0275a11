package app.dto

import com.android.billingclient.api.ProductDetails

internal fun ProductDetails.toPlayProductDto(): PlayProductDto {
    // Product type "subs" marks a subscription.
    val isSub = productType == "subs"

    // First pricing phase of the first subscription offer, or the one-time price.
    val formattedPrice: String? =
        if (isSub) {
            // Any absent level or empty list gives null instead of throwing.
            subscriptionOfferDetails
                ?.getOrNull(0)
                ?.pricingPhases
                ?.pricingPhaseList
                ?.getOrNull(0)
                ?.formattedPrice
        } else {
            oneTimePurchaseOfferDetails?.formattedPrice
        }

    // A null subscriptionOfferDetails gives an empty offer list, so findOffer always returns null.
    val offers =
        ArrayList(
            (subscriptionOfferDetails ?: emptyList()).map { offer ->
                val phases = offer.pricingPhases.pricingPhaseList
                // Last pricing phase that is not free.
                val last = phases.lastOrNull { it.priceAmountMicros > 0L }

                // formattedPrice stays null when no phase passes the filter, and
                // getFormattedPrices then skips that base plan.
                PlayOfferDto(
                    basePlanId = offer.basePlanId,
                    offerId = offer.offerId,
                    offerToken = offer.offerToken,
                    formattedPrice = last?.formattedPrice,
                )
            },
        )

    return PlayProductDto(
        id = productId,
        isSub = isSub,
        formattedPrice = formattedPrice,
        offers = offers,
        handle = ProductDetailsDto(this),
    )
}
