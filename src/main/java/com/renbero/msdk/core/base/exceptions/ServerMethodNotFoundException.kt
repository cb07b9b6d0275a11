package com.renbero.msdk.core.base.exceptions

/**
 * The server answered 404: the method is not found.
 */
class ServerMethodNotFoundException(message: String?) : Exception(message)
