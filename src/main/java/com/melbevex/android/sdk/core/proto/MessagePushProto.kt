/*
 * Defines the JSON messages for push feedback, for registering and unregistering a push token, and
 * for their results, with the "name" field choosing the subtype. The command classes store the
 * token data as a JSON string in params[0] and the request uuid in params[1]. The result classes
 * read "status", "msg" and "params" from the object in params[0].
 */
package com.melbevex.android.sdk.core.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable
@JsonClassDiscriminator("name")
internal sealed interface MessagePushProto : MessageProto {
    override val params: List<JsonElement>
    val requestUuid: String?

    @Serializable
    @SerialName("pushFeedback")
    class PushFeedback(override val params: List<JsonElement>, override val requestUuid: String? = null) :
        MessagePushProto {
        // Wraps the whole map as one JSON object, so params has exactly one element and
        // requestUuid stays null.
        constructor(message: Map<String, String>) : this(
            params = listOf(Json.encodeToJsonElement(MapSerializer(String.serializer(), String.serializer()), message))
        )
    }

    sealed interface PushTokenCommand : MessagePushProto {

        /**
         * Encoded to text and then wrapped as a JSON string, so params[0] is a string holding JSON
         * rather than an object; token "t" with a null bundle gives the string
         * {"token":"t","bundle":null}.
         */
        @Serializable
        data class Data(val token: String, val bundle: String?)

        @Serializable
        @SerialName("registerPushToken")
        class RegisterPushToken(
            override val params: List<JsonElement>,
            override val requestUuid: String = params[1].jsonPrimitive.content
        ) : PushTokenCommand {
            constructor(token: String, bundle: String?, requestUuid: String) : this(
                params = listOf(
                    Json.encodeToJsonElement(
                        String.serializer(),
                        Json.encodeToString(Data.serializer(), Data(token, bundle))
                    ),
                    Json.encodeToJsonElement(String.serializer(), requestUuid)
                )
            )
        }

        @Serializable
        @SerialName("unregisterPushToken")
        class UnRegisterPushToken(
            override val params: List<JsonElement>,
            override val requestUuid: String = params[1].jsonPrimitive.content
        ) : PushTokenCommand {
            constructor(token: String, bundle: String?, requestUuid: String) : this(
                params = listOf(
                    Json.encodeToJsonElement(
                        String.serializer(),
                        Json.encodeToString(Data.serializer(), Data(token, bundle))
                    ),
                    Json.encodeToJsonElement(String.serializer(), requestUuid)
                )
            )
        }
    }

    @Serializable
    @JsonClassDiscriminator("name")
    sealed interface Result : MessagePushProto {
        val isSuccessful: Boolean
        val error: String?

        override val requestUuid: String
            get() = params[0].jsonObject.getValue("params").jsonPrimitive.content

        @Serializable
        @SerialName("registerPushTokenResult")
        class RegisterPushTokenResult(
            override val params: List<JsonElement>,
            override val isSuccessful: Boolean =
                params.getOrNull(0)?.jsonObject?.get("status")?.jsonPrimitive?.contentOrNull == "OK",
            override val error: String? =
                params.getOrNull(0)?.jsonObject?.get("msg")?.jsonPrimitive?.contentOrNull
        ) : Result

        /**
         * Reads status and msg the same way as registerPushTokenResult.
         */
        @Serializable
        @SerialName("unregisterPushTokenResult")
        class UnRegisterPushTokenResult(
            override val params: List<JsonElement>,
            override val isSuccessful: Boolean =
                params.getOrNull(0)?.jsonObject?.get("status")?.jsonPrimitive?.contentOrNull == "OK",
            override val error: String? =
                params.getOrNull(0)?.jsonObject?.get("msg")?.jsonPrimitive?.contentOrNull
        ) : Result
    }
}
