/*
 * Holds inbound and outbound prices for calls and SMS, along with their currency.
 */
package app.discount

import app.model3.Model

data class Pricing(
    val callOutboundPrice: Double,
    val callInboundPrice: Double,
    val smsInboundPrice: Double,
    val smsOutboundPrice: Double,
    val currency: String,
) : Model
