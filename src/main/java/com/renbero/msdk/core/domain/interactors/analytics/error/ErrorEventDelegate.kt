/*
 * Callback told of a failure with an error code and message, or of success.
 */
package com.renbero.msdk.core.domain.interactors.analytics.error

import com.renbero.msdk.core.base.ErrorCode

interface ErrorEventDelegate {

    fun onError(
        code: ErrorCode,
        message: String
    )

    fun onSuccess()
}
