/*
 * A regular price and a coin price, plus discounted variants of each that may be null.
 */
package com.velrato.rep_second_phone.domain

class SecondPhonePrices(
    val price: Double,
    val coinsPrice: Double,
    val discountPrice: Double?,
    val discountCoinsPrice: Double?
)
