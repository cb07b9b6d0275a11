package com.renbero.msdk.core.base.exceptions

/**
 * The device has no network connection.
 */
class NetworkIsNotAvailableException() : Exception("Network is not available")
