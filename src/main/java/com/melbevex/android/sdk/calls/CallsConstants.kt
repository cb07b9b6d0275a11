/*
 * Holds the shared constants for the calls package: time intervals and timeouts, ID lengths, call
 * failure codes and descriptions, WebRTC audio constraint keys, codec and track names, SIP INFO
 * content types, and JSON keys. Each value is a compile-time constant, so callers inline it.
 */
package com.melbevex.android.sdk.calls

internal object CallsConstants {
    /**
     * Timeouts are written as multiples of 1000, so this one is 20000; the unit depends on the
     * caller that schedules it.
     */
    const val ICE_TIMEOUT: Long = 20 * 1000
    const val ICE_COLLECTION_INTERVAL: Long = 100
    const val STATS_COLLECTION_INTERVAL: Long = 500
    const val UPGRADE_CONF_INTERVAL: Long = 2 * 1000
    const val CALL_ACTION_TIMEOUT: Long = 25 * 1000
    const val DEFAULT_PLACE = 0
    /**
     * Both ID lengths are fixed at 36 characters, the size a string ID must have to match.
     */
    const val CALL_ID_LENGTH = 36
    const val STREAM_ID_LENGTH = 36
    /**
     * Joins path-like parts, such as SIP INFO type and subtype.
     */
    const val SEPARATOR = "/"
    const val CALL_DATA_HEADER = "VI-CallData"
    const val VI_CALL_ID = "VI-Call-ID"
    const val TRANSPORT_TYPE_UDP = "udp"
    const val TRANSPORT_TYPE_TCP = "tcp"
    const val TRANSPORT_TYPE_SSLTCP = "ssltcp"

    /**
     * Each failure code is paired with the description that follows it, for example 500 with
     * "Internal error".
     */
    const val CALL_FAILED_INTERNAL_ERROR_CODE = 500
    const val CALL_FAILED_INTERNAL_ERROR_DESC = "Internal error"
    const val CALL_FAILED_CONNECTION_CLOSED_ERROR_CODE = 409
    const val CALL_FAILED_CONNECTION_CLOSED_EROOR_DSCR = "Connection closed"

    /**
     * These are keys for audio media constraints, not values; the caller decides whether each one
     * is enabled.
     */
    const val AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression"
    const val AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation"
    const val AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl"
    const val AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter"

    const val VIDEO_CODEC_VP8 = "VP8"
    const val VIDEO_CODEC_H264 = "H264"
    const val AUDIO_CODEC_OPUS = "opus"

    const val TRACK_TYPE_AUDIO = "audio"
    const val TRACK_TYPE_VIDEO = "video"

    const val ANSWERED_ELSEWHERE = "answeredElsewhere"

    const val ICE_CONFIG = "iceConfig"
    const val ICE_SERVERS = "iceServers"
    const val SIPURI = "sipURI"
    const val CREDENTIAL = "credential"
    const val DISPLAY_NAME = "displayName"

    const val RECEIVE_VIDEO = "receiveVideo"
    const val SEND_VIDEO = "sendVideo"

    /**
     * SIP INFO content is identified by type/subtype pairs, for example SIPINFO_MESSAGE_TYPE with
     * SIPINFO_MESSAGE_SUBTYPE.
     */
    const val SIPINFO_ICE_MESSAGE_SUBTYPE = "sdpfrag"
    const val SIPINFO_MESSAGE_TYPE = "application"
    const val SIPINFO_MESSAGE_SUBTYPE = "zingaya-im"
    const val SIPINFO_SESSION_SUBTYPE = "session"

    const val SIPINFO_MELBEVEX_TYPE = "melbevex"
    const val SIPINFO_CONF_INFO_TYPE = "vi"
    /**
     * The three conference-info events (updated, removed, added) are told apart only by these
     * strings.
     */
    const val SIPINFO_CONF_INFO_UPDATED = "conf-info-updated"
    const val SIPINFO_CONF_INFO_REMOVED = "conf-info-removed"
    const val SIPINFO_CONF_INFO_ADDED = "conf-info-added"

    const val ICE_RESTART = "IceRestart"
    const val ICE_RESTART_DESC = "iceRestart"

    const val ATTRIBUTE_CANDIDATE_TYP = "typ"

    const val URLS = "urls"
    const val USERNAME = "username"

    const val PLACE = "place"

    const val MIDS = "mids"

    /**
     * DTMF tone duration and the gap between tones, used when a caller gives no values of its own.
     */
    const val DTMF_DURATION_DEFAULT = 500
    const val DTMF_INTER_TONE_GAP_DEFAULT = 50

    const val UPGRADE_CONF_MESSAGE = "vi/upgrade"
}
