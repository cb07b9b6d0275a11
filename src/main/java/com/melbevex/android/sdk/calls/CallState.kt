/*
 * Lifecycle stages a call moves through, from creation to end.
 */
package com.melbevex.android.sdk.calls

enum class CallState {
    Created,

    Connecting,

    Connected,

    Reconnecting,

    Disconnecting,

    Disconnected,

    Failed
}
