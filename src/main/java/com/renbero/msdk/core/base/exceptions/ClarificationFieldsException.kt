package com.renbero.msdk.core.base.exceptions

/**
 * Sending the clarification fields failed.
 */
class ClarificationFieldsException(message: String?) : Exception(message)
