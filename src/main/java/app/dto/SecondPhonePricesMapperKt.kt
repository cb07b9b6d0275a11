package app.dto

import app.model3.SecondPhonePrices

// --- SecondPhonePricesDto Mapper ---
fun SecondPhonePricesDto.toModel() = SecondPhonePrices(
    incomingCallPrice = incomingCallPrice,
    outgoingCallPrice = outgoingCallPrice,
    incomingSmsPrice = incomingSmsPrice,
    outgoingSmsPrice = outgoingSmsPrice
)
