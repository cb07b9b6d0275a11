package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add

// Appends the candidate's m-line index and its SDP line ("a=" prefixed) to the JSON array.
internal class SendSipInfoIceCandidateLambda(
    private val iceCandidate: MessageCallProto.SendSipInfo.IceCandidateData
): (JsonArrayBuilder) -> Unit {
    /**
     * Adds two entries per call. The array has no keys, so position alone separates index from
     * SDP.
     */
    override fun invoke(builder: JsonArrayBuilder) {
        builder.add(JsonPrimitive(iceCandidate.sdpMLineIndex))
        builder.add("a=" + iceCandidate.sdp)
    }
}
