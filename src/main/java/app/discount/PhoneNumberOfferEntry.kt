package app.discount

import app.model3.Model

/**
 * A phone number offer. [offer] is the offer itself; [fromPrice] is the price it starts from,
 * or null.
 */
data class PhoneNumberOfferEntry(val offer: SecondPhoneOffer, val fromPrice: Double?) : Model
