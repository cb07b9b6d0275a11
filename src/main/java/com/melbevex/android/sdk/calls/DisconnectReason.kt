package com.melbevex.android.sdk.calls

/**
 * This class contains possible end reasons for the call
 */
enum class DisconnectReason {

    /**
     * The call was ended locally.
     */
    LocalEnded,

    /**
     * The call was ended by remote user.
     */
    RemoteEnded,

    /**
     * You answered to another instance of client or device.
     */
    AnsweredElsewhere,

    /**
     * The active connection was lost for some reason.
     */
    ConnectionLost
}
