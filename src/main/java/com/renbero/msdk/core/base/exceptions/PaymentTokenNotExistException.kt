package com.renbero.msdk.core.base.exceptions

/**
 * The payment info holds no token for a token payment.
 */
class PaymentTokenNotExistException() : Exception("Payment token does not exist")
