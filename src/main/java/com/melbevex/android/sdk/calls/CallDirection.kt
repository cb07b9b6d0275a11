/*
 * Tells whether a call was received or placed.
 */
package com.melbevex.android.sdk.calls

enum class CallDirection {
    Incoming,
    Outgoing
}
