/*
 * Five failure reasons PushManager reports to RegisterPushTokenCallback for register and
 * unregister requests.
 */
package com.melbevex.android.sdk.core

enum class PushTokenError {
    InternalError,
    Timeout,
    ConnectionClosed,
    InvalidToken,
    Cancelled
}
