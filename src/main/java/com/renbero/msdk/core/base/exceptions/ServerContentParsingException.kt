/*
 * Wraps a parse failure, recording the method name, chaining the cause and appending its message.
 */
package com.renbero.msdk.core.base.exceptions

internal class ServerContentParsingException(
    val method: String,
    cause: Throwable
) : Exception("Not possible to parse content from method: $method - ${cause.message}}", cause)
