package com.renbero.msdk.core.base.exceptions

/**
 * No handler takes the given payment request type.
 */
class PaymentRequestTypeNotExistException() : Exception("Payment request type does not exist")
