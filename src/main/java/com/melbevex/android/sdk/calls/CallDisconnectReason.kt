/*
 * Says which side or event ended a connected call.
 */
package com.melbevex.android.sdk.calls

enum class CallDisconnectReason {
    LocalEnded,
    RemoteEnded,
    AnsweredElsewhere,
    ConnectionLost
}
