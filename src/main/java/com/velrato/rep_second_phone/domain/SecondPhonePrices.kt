/*
 * The coin prices of using a number in one direction (from its country to another): incoming and
 * outgoing calls and SMS, as SPPricesNetworkServiceImpl fills them in.
 */
package com.velrato.rep_second_phone.domain

class SecondPhonePrices(
    val smsCallCoinsPrice: Double,
    val smsCoinsPrice: Double?,
    val phoneCallCoinsPrice: Double,
    val smsPhoneNumberCoinsPrice: Double?
)
