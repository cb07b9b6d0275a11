package app.dto

import app.channel.o_2

internal fun o_2.toPlayProductDto(): PlayProductDto {
    // Product type "subs" marks a subscription.
    val isSub = d == "subs"

    // First pricing phase of the first subscription offer, or the one-time price.
    val formattedPrice: String? =
        if (isSub) {
            // Any absent level or empty list gives null instead of throwing.
            j
                ?.getOrNull(0)
                ?.d
                ?.a
                ?.getOrNull(0)
                ?.a
        } else {
            a()?.a
        }

    // A null j gives an empty offer list, so findOffer always returns null.
    val offers =
        ArrayList(
            (j ?: emptyList()).map { offer ->
                val phases = offer.d.a
                // Last pricing phase that is not free.
                val last = phases.lastOrNull { it.b > 0L }

                // formattedPrice stays null when no phase passes the filter, and
                // getFormattedPrices then skips that base plan.
                PlayOfferDto(
                    basePlanId = offer.a,
                    offerId = offer.b,
                    offerToken = offer.c,
                    formattedPrice = last?.a,
                )
            },
        )

    return PlayProductDto(
        id = c,
        isSub = isSub,
        formattedPrice = formattedPrice,
        offers = offers,
        handle = ProductDetailsDto(this),
    )
}
