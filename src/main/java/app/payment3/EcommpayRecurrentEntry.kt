/*
 * Recurring-payment settings, which Checkout.EcommpaySdk may or may not carry; the start date,
 * period and time are plain strings, and the amount is a Long.
 */
package app.payment3

import app.model3.Model

data class EcommpayRecurrentEntry(
    val register: Boolean,
    val type: String,
    val period: String,
    val time: String,
    val amount: Long,
    val startDate: String,
    val scheduledPaymentId: String,
    val interval: Int,
) : Model
