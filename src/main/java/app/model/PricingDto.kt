/*
 * Holds inbound and outbound call and SMS prices in the given currency.
 */
package app.model

data class PricingDto(
    val callOutboundPrice: Double,
    val callInboundPrice: Double,
    val smsInboundPrice: Double,
    val smsOutboundPrice: Double,
    val currency: String
)
