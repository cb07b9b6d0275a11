/*
 * Lists failure causes for call operations; CallErrorKt maps each to a description.
 */
package com.melbevex.android.sdk.calls

enum class CallError {
    AlreadyInThisState,
    CameraNotFound,
    IncorrectOperation,
    InternalError,
    InvalidCallState,
    MediaIsOnHold,
    MissingPermission,
    Rejected,
    RejectedByUser,
    Timeout,
}
