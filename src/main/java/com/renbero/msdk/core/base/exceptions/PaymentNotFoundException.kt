package com.renbero.msdk.core.base.exceptions

/**
 * The server sent no payment object where one was expected.
 */
class PaymentNotFoundException(message: String = "Payment not found") : Exception(message)
