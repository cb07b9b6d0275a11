package com.melbevex.android.sdk.calls

/**
 * Both methods have empty default bodies, so implementers override only what they need. The level
 * is Critical on loss and None on recovery.
 */
interface QualityIssueListener {
    /**
     * Called when no incoming audio is received on a remote audio stream, or when it is received again.
     *
     * @param id the id of the call
     * @param level current level of the issue
     * @param audioStream the remote audio stream
     */
    fun onNoAudioReceive(id: String, level: QualityIssueLevel, audioStream: RemoteAudioStream) {}

    /**
     * Called when no incoming video is received on a remote video stream, or when it is received again.
     *
     * @param id the id of the call
     * @param level current level of the issue
     * @param videoStream the remote video stream
     */
    fun onNoVideoReceive(id: String, level: QualityIssueLevel, videoStream: RemoteVideoStream) {}
}
