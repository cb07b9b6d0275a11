/*
 * Signals a payment already in a final status; the nullable status is kept and put into the
 * message.
 */
package com.renbero.msdk.core.base.exceptions

class PaymentHasFinalStatusException(
    val status: String?
) : Exception("Payment is already has final status $status")
