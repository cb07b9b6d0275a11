/*
 * Models conference protocol messages as a sealed hierarchy that kotlinx.serialization encodes and
 * decodes polymorphically, writing each subtype's serial name into a "name" field. Two messages
 * build mutable payloads. ManageEndpoints re-encodes a list of EndpointReceiveRequest into a JSON
 * object whenever its requests are set. RequestVideoSize accumulates sizes per endpoint and
 * transceiver through addRequest. EndpointStreamsUpdated derives its appeared ids and hidden stop
 * reasons once, at construction, from the raw payload.
 */
package com.melbevex.android.sdk.calls.protoconf

import com.melbevex.android.sdk.calls.VideoStreamReceiveStopReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.encodeToJsonElement

/**
 * The "name" discriminator replaces the default class discriminator key, so every encoded message
 * carries its subtype's serial name under "name".
 */
@Serializable
@JsonClassDiscriminator("name")
internal sealed interface MessageConfProto {
    @Serializable
    data object Unknown : MessageConfProto

    @Serializable
    @SerialName("hello")
    data class Hello(@SerialName("from") internal val me: String, internal val content: String) : MessageConfProto

    @Serializable
    @SerialName("manageEndpoints")
    data class ManageEndpoints(internal var payload: JsonElement = JsonNull) : MessageConfProto {
        constructor(requests: List<EndpointReceiveRequest>) : this() {
            prepareRequests(requests)
        }

        // Encodes the requests as a JSON object keyed by endpoint id.
        private fun prepareRequests(requests: List<EndpointReceiveRequest>) {
            // If two requests share an endpointId, associate keeps the prepared request of the
            // last one.
            val prepared = requests.associate { it.endpointId to it.prepareEndpointRequest() }
            payload = Json.encodeToJsonElement(prepared)
        }

        internal fun updateRequests(requests: List<EndpointReceiveRequest>) {
            // This replaces the whole payload rather than merging, so endpoints left out of the
            // new list are dropped.
            prepareRequests(requests)
        }
    }

    @Serializable
    @SerialName("mute")
    data class Mute(
        @SerialName("endpoint") internal val endpointId: String,
        @SerialName("enabled") internal val muted: Boolean
    ) : MessageConfProto

    @Serializable
    @SerialName("vad")
    data class Vad(
        @SerialName("endpoint") internal val endpointId: String,
        @SerialName("enabled") internal val detected: Boolean
    ) : MessageConfProto

    @Serializable
    @SerialName("requestLayers")
    data class RequestLayers(internal val layers: List<String>) : MessageConfProto

    @Serializable
    @SerialName("requestVideoSize")
    data class RequestVideoSize(internal val payload: MutableMap<String, MutableMap<String, MutableList<Int>>> = linkedMapOf()) :
        MessageConfProto {
        constructor(request: EndpointVideoStreamRequest) : this() {
            payload[request.endpointId] = mutableMapOf(request.transceiverId to request.size.toMutableList())
        }

        internal fun addRequest(request: EndpointVideoStreamRequest) {
            // For example, with {"e1":{"t1":[320,180]}}, adding e1/t1 with [640,360] overwrites
            // t1's list in place, adding e1/t2 adds t2 under e1, and adding e2/t1 leaves the flag
            // true, so the endpoint is added after the loop.
            var noEndpointMatch = true
            payload.entries.forEach { set ->
                if (request.endpointId == set.key) {
                    val found = set.value.entries.find { it.key == request.transceiverId }
                    if (found != null) {
                        found.value.clear()
                        found.value.addAll(request.size)
                    } else {
                        set.value[request.transceiverId] = request.size.toMutableList()
                    }
                    noEndpointMatch = false
                }
            }
            if (noEndpointMatch) {
                payload[request.endpointId] = mutableMapOf(request.transceiverId to request.size.toMutableList())
            }
        }
    }

    @Serializable
    @SerialName("endpointStreamsUpdated")
    data class EndpointStreamsUpdated(@SerialName("payload") internal val endpointStreams: EndpointStreams?) :
        MessageConfProto {
        @Serializable
        data class EndpointStreams(
            internal val appeared: Map<String, String>? = null,
            internal val hidden: Map<String, String>? = null
        )

        /**
         * Only the keys of appeared streams are kept and their values are dropped; both derived
         * properties are null when the payload or its field is absent.
         */
        internal val appeared: Set<String>? = endpointStreams?.appeared?.keys

        // "m" marks a stream hidden manually; any other value means it was hidden automatically.
        internal val hidden: Map<String, VideoStreamReceiveStopReason>? = endpointStreams?.hidden?.mapValues {
            if (it.value == "m") VideoStreamReceiveStopReason.Manual else VideoStreamReceiveStopReason.Automatic
        }
    }

    @Serializable
    @SerialName("requestEndpointsState")
    data object RequestEndpointsState : MessageConfProto

    @Serializable
    @SerialName("responseEndpointsState")
    data class ResponseEndpointsState(@SerialName("endpointsState") internal val endpointState: Map<String, EndpointState>) :
        MessageConfProto {
        @Serializable
        data class EndpointState(
            @SerialName("mute") internal val muted: Boolean,
            @SerialName("vad") internal val voiceDetected: Boolean
        )
    }

    @Serializable
    @SerialName("message")
    data class Message(@SerialName("payload") internal val message: String) : MessageConfProto
}
