package com.renbero.msdk.core.network

import com.renbero.msdk.core.base.Response

/**
 * Falls back to toString() so the error text is never null.
 */
internal fun networkError(exception: Throwable) = Response.Error.Network(
    exception,
    exception.message ?: exception.toString(),
)
