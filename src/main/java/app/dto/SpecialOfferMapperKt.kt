/*
 * Builds the SpecialOffer model from a SpecialOfferDto and a timer start supplied by the caller.
 */
package app.dto

import app.model3.SpecialOffer

/**
 * timerStartTs is the only value not taken from the DTO; countries are mapped entry by entry
 * through toCoverage.
 */
fun SpecialOfferDto.toSpecialOffer(timerStartTs: Long) = SpecialOffer(
    providerType = providerType,
    paymentCode = paymentCode,
    groupId = groupId,
    name = name,
    isoName2 = isoName2,
    isWorldwide = isWorldwide,
    price = price,
    dataAmount = dataAmount,
    duration = duration,
    regionId = regionId,
    image = image,
    countries = countries.map { it.toCoverage() },
    currency = currency,
    countDownMin = countDownMin,
    description = description,
    offerId = offerId,
    timerStartTs = timerStartTs
)
