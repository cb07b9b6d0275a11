/*
 * Holds the string keys used to read WebRTC stats: entry type values, member names looked up in
 * each entry's members map, and kind values. If a key does not match, the lookup returns null, and
 * the readers treat that as a missing value.
 */
package com.melbevex.android.sdk.calls.stats

internal object RTCStatsConstants {
    const val TYPE_TRACK = "track"
    const val TYPE_INBOUND_RTP = "inbound-rtp"
    const val TYPE_REMOTE_INBOUND_RTP = "remote-inbound-rtp"
    const val TYPE_OUTBOUND_RTP = "outbound-rtp"
    const val TYPE_MEDIA_SOURCE = "media-source"

    const val TRACK_ID = "trackId"
    const val TRACK_IDENTIFIER = "trackIdentifier"
    const val AVAILABLE_OUTGOING_BITRATE = "availableOutgoingBitrate"
    const val CURRENT_ROUND_TRIP_TIME = "currentRoundTripTime"
    const val NETWORK_TYPE = "networkType"
    const val CANDIDATE_TYPE = "candidateType"
    const val SELECTED_CANDIDATE_PAIR_ID = "selectedCandidatePairId"
    const val TRANSPORT_ID = "transportId"
    const val LOCAL_CANDIDATE_ID = "localCandidateId"
    const val REMOTE_CANDIDATE_ID = "remoteCandidateId"

    const val REMOTE_SOURCE = "remoteSource"

    const val MIME_TYPE = "mimeType"

    const val AUDIO_LEVEL = "audioLevel"
    const val TOTAL_AUDIO_ENERGY = "totalAudioEnergy"

    const val MEDIA_SOURCE_ID = "mediaSourceId"
    const val KIND = "kind"
    const val SSRC = "ssrc"
    const val PACKETS_SENT = "packetsSent"
    const val PACKETS_RECEIVED = "packetsReceived"
    const val PACKETS_LOST = "packetsLost"
    const val CODEC_ID = "codecId"
    const val RID = "rid"
    /**
     * These are media-source members that describe the input frame, while FRAME_WIDTH and
     * FRAME_HEIGHT are read from outbound-rtp entries.
     */
    const val INPUT_FRAME_WIDTH = "width"
    const val INPUT_FRAME_HEIGHT = "height"
    /**
     * The processor reads this from both media-source and outbound-rtp entries.
     */
    const val FPS = "framesPerSecond"
    const val BYTES_SENT = "bytesSent"
    const val BYTES_RECEIVED = "bytesReceived"
    const val FRAME_WIDTH = "frameWidth"
    const val FRAME_HEIGHT = "frameHeight"
    const val MEDIA_TYPE = "mediaType"

    const val MEDIA_TYPE_VIDEO = "video"
    const val MEDIA_TYPE_AUDIO = "audio"
}
