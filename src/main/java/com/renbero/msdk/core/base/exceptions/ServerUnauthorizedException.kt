package com.renbero.msdk.core.base.exceptions

/**
 * The server answered 401 or 403 to a request.
 */
class ServerUnauthorizedException(message: String?) : Exception(message)
