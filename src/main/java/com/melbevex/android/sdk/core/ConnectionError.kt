/*
 * Lists the five reasons a connection attempt can fail, as passed to ConnectionCallback.onFailure.
 */
package com.melbevex.android.sdk.core

enum class ConnectionError {
    InternalError,
    Interrupted,
    InvalidState,
    NetworkIssues,
    Timeout
}
