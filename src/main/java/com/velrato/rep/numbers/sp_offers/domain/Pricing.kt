/*
 * Holds inbound and outbound call and SMS prices with their currency code, as a Parcelable value.
 */
package com.velrato.rep.numbers.sp_offers.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Pricing(
    val callOutboundPrice: Double,
    val callInboundPrice: Double,
    val smsInboundPrice: Double,
    val smsOutboundPrice: Double,
    val currency: String
): Parcelable
