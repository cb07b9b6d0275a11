/*
 * Pairs an error code with an optional message, and toString prints both, for example "code: NAME,
 * message: null".
 */
package com.renbero.msdk.ui.base

import com.renbero.msdk.core.base.ErrorCode

internal data class ErrorResult(
    val code: ErrorCode,
    val message: String?,
) {
    override fun toString(): String = "code: ${code.name}, message: $message"
}
