package com.melbevex.android.sdk.calls

/**
 * This class contains possible end reasons for the conference
 */
enum class ConferenceDisconnectReason {

    /**
     * The conference was ended locally.
     */
    LocalEnded,

    /**
     * The conference was ended by remote user.
     */
    RemoteEnded,

    /**
     * The active connection was lost for some reason.
     */
    ConnectionLost
}
