package app.discount

import app.model3.Model

/**
 * A phone number offer. [offer] is the offer itself; [price] is the price it starts from,
 * or null.
 */
data class PhoneNumberOffer(val offer: SecondPhoneOffer, val price: Double?) : Model
