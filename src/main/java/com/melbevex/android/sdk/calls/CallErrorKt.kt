/*
 * Maps each CallError to a readable message, used as the description of exceptions built from the
 * error.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger

internal fun CallError.description(): String? = when (this) {
    CallError.InternalError -> "Internal error"
    CallError.Rejected -> "Operation is rejected"
    CallError.RejectedByUser -> "Operation is rejected by user"
    CallError.AlreadyInThisState -> "Operation is failed due to the call is already in this state"
    CallError.Timeout -> "Operation is failed due to timeout"
    CallError.MediaIsOnHold ->
        "Operation is not permitted while media is on hold. Call Call.hold(false) and repeat operation"
    CallError.MissingPermission -> "Operation is failed due to CAMERA permission is missing"
    CallError.InvalidCallState -> "Operation is failed due to an invalid state"
    // Unlike the other cases, this one logs an error and yields null, so a CallException built
    // from it has a null description and message.
    CallError.IncorrectOperation -> {
        Logger.e("Call action failed: INCORRECT_OPERATION not implemented yet.")
        null
    }
    CallError.CameraNotFound -> "Camera not found"
}
