/*
 * Outgoing subclasses hide their params constructor and build the positional list from typed
 * arguments through a public secondary constructor. Incoming subclasses expose typed getters that
 * re-read params on each access. The private helpers at the end of the file do that reading and
 * writing: a missing index or an element of the wrong JSON kind reads as null, which the getters
 * often replace with a default. Headers and extra data are written as JSON objects or as JSON
 * null. Several getters decode nested structures with CallsJSONConverter.json.
 */
package com.melbevex.android.sdk.calls.proto

import com.melbevex.android.sdk.calls.CallsJSONConverter
import com.melbevex.android.sdk.calls.confconnection.ConfInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Call signaling messages. The JSON field "name" picks the subclass by its SerialName, and each
 * subclass carries its arguments by position in params; params[0] is always the call id.
 */
@Serializable
@JsonClassDiscriminator("name")
internal sealed interface MessageCallProto {
    val params: List<JsonElement>

    /**
     * This is empty when params is empty or when its first element is JSON null or not a
     * primitive; a number there reads as its text.
     */
    val callId: String
        get() = params.string(0) ?: ""

    /**
     * params is always empty, so callId of this object is the empty string.
     */
    @Serializable
    data object Unknown : MessageCallProto {
        override val params: List<JsonElement>
            get() = emptyList()
    }

    // Outgoing messages

    @Serializable
    @SerialName("createCall")
    class CreateCall private constructor(override val params: List<JsonElement>) : MessageCallProto {
        /**
         * Layout: [callId, destination, videoEnabled, headers or JSON null, sdp, extra data object
         * without its null values].
         */
        constructor(
            callId: String,
            destination: String,
            videoEnabled: Boolean,
            headers: Map<String, String>?,
            sdp: String,
            additionalData: Map<String, Any?>
        ) : this(listOf(JsonPrimitive(callId), JsonPrimitive(destination), JsonPrimitive(videoEnabled),
            headers.headersJson(), JsonPrimitive(sdp), additionalData.infoJson()))
    }

    @Serializable
    @SerialName("callConference")
    class CallConference private constructor(override val params: List<JsonElement>) : MessageCallProto {
        /**
         * Same six-element layout as CreateCall, sent under the name "callConference".
         */
        constructor(
            callId: String,
            destination: String,
            videoEnabled: Boolean,
            headers: Map<String, String>?,
            sdp: String,
            additionalData: Map<String, Any?>
        ) : this(listOf(JsonPrimitive(callId), JsonPrimitive(destination), JsonPrimitive(videoEnabled),
            headers.headersJson(), JsonPrimitive(sdp), additionalData.infoJson()))
    }

    @Serializable
    @SerialName("acceptCall")
    class AcceptCall private constructor(override val params: List<JsonElement>) : MessageCallProto {
        /**
         * Layout: [callId, headers or JSON null, sdp, extra data object]. ReInvite and
         * AcceptReInvite use the same one.
         */
        constructor(callId: String, headers: Map<String, String>?, sdp: String, additionalData: Map<String, Any?>) :
                this(listOf(JsonPrimitive(callId), headers.headersJson(), JsonPrimitive(sdp), additionalData.infoJson()))
    }

    @Serializable
    @SerialName("confirmIncomingConnection")
    class ConfirmIncomingConnection private constructor(override val params: List<JsonElement>) : MessageCallProto {
        constructor(callId: String) : this(listOf(JsonPrimitive(callId)))
    }

    @Serializable
    @SerialName("rejectCall")
    class RejectCall private constructor(override val params: List<JsonElement>) : MessageCallProto {
        /**
         * Layout: [callId, busy, headers or JSON null].
         */
        constructor(callId: String, busy: Boolean, headers: Map<String, String>?) :
                this(listOf(JsonPrimitive(callId), JsonPrimitive(busy), headers.headersJson()))
    }

    @Serializable
    @SerialName("disconnectCall")
    class DisconnectCall private constructor(override val params: List<JsonElement>) : MessageCallProto {
        constructor(callId: String, headers: Map<String, String>?) : this(listOf(JsonPrimitive(callId), headers.headersJson()))
    }

    @Serializable
    @SerialName("reInvite")
    class ReInvite private constructor(override val params: List<JsonElement>) : MessageCallProto {
        constructor(callId: String, headers: Map<String, String>?, sdp: String, additionalData: Map<String, Any?>) :
                this(listOf(JsonPrimitive(callId), headers.headersJson(), JsonPrimitive(sdp), additionalData.infoJson()))
    }

    @Serializable
    @SerialName("acceptReInvite")
    class AcceptReInvite private constructor(override val params: List<JsonElement>) : MessageCallProto {
        constructor(callId: String, headers: Map<String, String>?, sdp: String, additionalData: Map<String, Any?>) :
                this(listOf(JsonPrimitive(callId), headers.headersJson(), JsonPrimitive(sdp), additionalData.infoJson()))
    }

    /**
     * An INFO inside the call: [callId, type, subType, body, headers, candidates]. Local ICE
     * candidates go as type "melbevex", subtype "sdpfrag", each candidate an array of its m-line
     * index and its "a=" line.
     */
    @Serializable
    @SerialName("sendSIPInfo")
    class SendSipInfo private constructor(override val params: List<JsonElement>) : MessageCallProto {
        /**
         * The generic form has five elements and no candidates slot.
         */
        constructor(callId: String, type: String, subType: String, body: String, headers: Map<String, String>?) :
                this(listOf(JsonPrimitive(callId), JsonPrimitive(type), JsonPrimitive(subType), JsonPrimitive(body),
                    headers.headersJson()))

        /**
         * In the candidate form the body is an empty string and the headers slot is always JSON
         * null.
         */
        constructor(callId: String, iceCandidates: List<IceCandidateData>) :
                this(listOf(JsonPrimitive(callId), JsonPrimitive("melbevex"), JsonPrimitive("sdpfrag"), JsonPrimitive(""),
                    JsonNull, JsonArray(iceCandidates.map { buildJsonArray(SendSipInfoIceCandidateLambda(it)) })))

        /**
         * Not serializable itself; it only feeds the per-candidate arrays built above.
         */
        class IceCandidateData(val sdpMLineIndex: Int, val sdp: String)
    }

    // Incoming messages

    @Serializable
    @SerialName("handleIncomingConnection")
    class HandleIncomingConnection private constructor(override val params: List<JsonElement>) : MessageCallProto {
        /**
         * Positions 1 to 8 of the incoming offer. Absent or mistyped elements fall back to the
         * value after ?:, so a list of only six elements reads isVideoCall false, isServerCall
         * false and endpointsMids null.
         */
        val userName: String get() = params.string(1) ?: ""
        val userDisplayName: String? get() = params.string(2)
        val sipUri: String? get() = params.string(3)
        val headers: Map<String, String> get() = params.headers(4) ?: emptyMap()
        val sdp: String get() = params.string(5) ?: ""
        val isVideoCall: Boolean get() = params.boolean(6) ?: false
        val isServerCall: Boolean get() = params.boolean(7) ?: false
        val endpointsMids: Map<String, Map<String, String>>? get() = params.endpointsMids(8)
    }

    @Serializable
    @SerialName("handleConnectionConnected")
    class HandleConnectionConnected private constructor(override val params: List<JsonElement>) : MessageCallProto {
        /**
         * Here headers come at 1 and sdp at 2, unlike HandleIncomingConnection, where the caller's
         * names come first.
         */
        val headers: Map<String, String> get() = params.headers(1) ?: emptyMap()
        val sdp: String get() = params.string(2) ?: ""
        val userDisplayName: String? get() = params.string(3)
        val sipUri: String? get() = params.string(4)
        val isServerCall: Boolean get() = params.boolean(5) ?: false
        val endpointsMids: Map<String, Map<String, String>>? get() = params.endpointsMids(6)

        /** A conference's own connection: its url and the token sent first, as [url, random]. */
        val confInfo: ConfInfo?
            get() = params.getOrNull(7)?.takeIf { it is JsonArray }?.let {
                // Element 7 must be a JSON array that decodes to at least two entries. The first
                // two become ConfInfo and further ones are ignored, while a shorter list gives
                // null. A decoding error propagates out of the getter.
                CallsJSONConverter.json.decodeFromJsonElement(HandleConnectionConnectedCompanionChildSerializers3(), it)
            }?.takeIf { it.size >= 2 }?.let { ConfInfo(it[0], it[1]) }
    }

    @Serializable
    @SerialName("handleConnectionDisconnected")
    class HandleConnectionDisconnected private constructor(override val params: List<JsonElement>) : MessageCallProto {
        val headers: Map<String, String>? get() = params.headers(1)
        /**
         * This is false both when the flag is missing and when element 2 is not a boolean.
         */
        val answeredElsewhere: Boolean get() = params.boolean(2) ?: false
    }

    @Serializable
    @SerialName("handleConnectionFailed")
    class HandleConnectionFailed private constructor(override val params: List<JsonElement>) : MessageCallProto {
        /**
         * intOrNull reads the primitive's content, so [id, 486, "Busy"] gives 486, and so would
         * the string "486". Anything else, or no element 1, gives 0.
         */
        val errorCode: Int get() = params.getOrNull(1)?.let { (it as? JsonPrimitive)?.intOrNull } ?: 0
        val errorDescription: String get() = params.string(2) ?: ""
        val headers: Map<String, String>? get() = params.headers(3)
    }

    @Serializable
    @SerialName("handleRingOut")
    class HandleRingOut private constructor(override val params: List<JsonElement>) : MessageCallProto {
        val headers: Map<String, String>? get() = params.headers(1)
    }

    @Serializable
    @SerialName("stopRinging")
    class StopRinging private constructor(override val params: List<JsonElement>) : MessageCallProto

    @Serializable
    @SerialName("startEarlyMedia")
    class StartEarlyMedia private constructor(override val params: List<JsonElement>) : MessageCallProto {
        /**
         * Same headers, sdp, endpointsMids order as HandleAcceptReInvite.
         */
        val headers: Map<String, String>? get() = params.headers(1)
        val sdp: String get() = params.string(2) ?: ""
        val endpointsMids: Map<String, Map<String, String>>? get() = params.endpointsMids(3)
    }

    /**
     * [callId, type, subType, body, headers, candidates]; candidates are objects of the m-line
     * index and the "a=" candidate line.
     */
    @Serializable
    @SerialName("handleSIPInfo")
    class HandleSipInfo private constructor(override val params: List<JsonElement>) : MessageCallProto {
        val type: String get() = params.string(1) ?: ""
        val subType: String get() = params.string(2) ?: ""
        val body: String get() = params.string(3) ?: ""
        val headers: Map<String, String>? get() = params.headers(4)
        val iceCandidates: List<IceCandidateData>?
            get() = params.getOrNull(5)?.takeIf { it is JsonArray }?.let {
                // Element 5 is decoded only when it is a JSON array. As the comment above says,
                // each object's sdpMid field holds the "a=" candidate line, which SubCallBase
                // strips to build an IceCandidate.
                CallsJSONConverter.json.decodeFromJsonElement(HandleSipInfoChildSerializers3(), it)
            }

        /**
         * The fields have no SerialName, so the JSON keys must be exactly sdpMLineIndex and
         * sdpMid.
         */
        @Serializable
        data class IceCandidateData(val sdpMLineIndex: Int, val sdpMid: String)
    }

    @Serializable
    @SerialName("handleReInvite")
    class HandleReInvite private constructor(override val params: List<JsonElement>) : MessageCallProto {
        val headers: Map<String, String>? get() = params.headers(1)
        val sdp: String get() = params.string(2) ?: ""

        /** Each endpoint's media info keyed by endpoint id, its mids mapped to their media kinds. */
        val endpointsMids: Map<String, Map<String, String>>?
            get() = params.getOrNull(3)?.takeIf { it is JsonObject }?.let {
                // Unlike the endpointsMids helper, this decodes each endpoint as an
                // EndpointMediaInfo and then unwraps it. So {"e1":{"mids":{"0":"audio"}}} gives
                // {"e1":{"0":"audio"}}, and an endpoint without "mids" gives an empty map.
                CallsJSONConverter.json.decodeFromJsonElement(HandleReInviteReInviteInfoCompanionChildSerializers1(), it)
            }?.mapValues { it.value.mids }

        @Serializable
        data class EndpointMediaInfo(val mids: Map<String, String> = emptyMap())
    }

    @Serializable
    @SerialName("handleAcceptReInvite")
    class HandleAcceptReInvite private constructor(override val params: List<JsonElement>) : MessageCallProto {
        val headers: Map<String, String>? get() = params.headers(1)
        val sdp: String get() = params.string(2) ?: ""
        val endpointsMids: Map<String, Map<String, String>>? get() = params.endpointsMids(3)
    }

    @Serializable
    @SerialName("handleRejectReInvite")
    class HandleRejectReInvite private constructor(override val params: List<JsonElement>) : MessageCallProto {
        val headers: Map<String, String>? get() = params.headers(1)
    }

    @Serializable
    @SerialName("onIceConfig")
    class OnIceConfig private constructor(override val params: List<JsonElement>) : MessageCallProto {
        val iceParams: List<IceParams>?
            get() = params.getOrNull(1)?.takeIf { it is JsonArray }?.let {
                CallsJSONConverter.json.decodeFromJsonElement(OnIceConfigChildSerializers2(), it)
            }

        @Serializable
        data class IceParams(val urls: List<String>, val username: String? = null, val password: String? = null)
    }
}

/**
 * Null when the index is past the end, when the element is an object or array, or when it is JSON
 * null. Numbers and booleans read as their text.
 */
private fun List<JsonElement>.string(index: Int): String? =
    (getOrNull(index) as? JsonPrimitive)?.contentOrNull

/**
 * Reads the primitive's content as a boolean, so a string "true" counts as well as a boolean true;
 * other content gives null.
 */
private fun List<JsonElement>.boolean(index: Int): Boolean? =
    (getOrNull(index) as? JsonPrimitive)?.booleanOrNull

/**
 * Only a JSON object is decoded; JSON null, arrays and primitives give null.
 */
private fun List<JsonElement>.headers(index: Int): Map<String, String>? =
    getOrNull(index)?.takeIf { it is JsonObject }?.let {
        CallsJSONConverter.json.decodeFromJsonElement(MapSerializer(String.serializer(), String.serializer()), it)
    }

/**
 * Same object-only rule; the value is read directly as a map of maps of strings, with no wrapper
 * per endpoint.
 */
private fun List<JsonElement>.endpointsMids(index: Int): Map<String, Map<String, String>>? =
    getOrNull(index)?.takeIf { it is JsonObject }?.let {
        CallsJSONConverter.json.decodeFromJsonElement(
            MapSerializer(String.serializer(), MapSerializer(String.serializer(), String.serializer())), it
        )
    }

/**
 * A null map becomes JSON null, and {"X-A":"1"} becomes the object {"X-A":"1"} with string values.
 */
private fun Map<String, String>?.headersJson(): JsonElement =
    this?.let { JsonObject(it.mapValues { (_, value) -> JsonPrimitive(value) }) } ?: JsonNull

/**
 * Null values are filtered out before CallsJSONConverter sees the map, which is what the cast to
 * non-null values relies on. For example, {"a":1,"b":null} passes only "a".
 */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.infoJson(): JsonElement =
    JsonObject(CallsJSONConverter.convertMapValueToJsonElement(filterValues { it != null } as Map<String, Any>))
