package com.renbero.msdk.core.base.exceptions

/**
 * The payment info holds no customer id where one is needed.
 */
class CustomerIdNotExistException() : Exception("Customer id does not exist")
