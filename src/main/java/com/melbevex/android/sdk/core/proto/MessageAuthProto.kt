/*
 * Defines the authentication messages sent and received as JSON, each a subclass picked by its
 * "name" value and carrying its payload as a positional params list. Request classes expose public
 * constructors that encode typed arguments into params in a fixed order. Reply classes have only
 * private constructors and read their fields out of params by position. Both successful replies
 * share OAuthDetails to pull the token fields out of an "OAuth" object.
 */
package com.melbevex.android.sdk.core.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("name")
internal sealed interface MessageAuthProto : MessageProto {
    @Serializable
    @SerialName("login")
    class Login private constructor(
        override val params: List<JsonElement>,
    ) : MessageAuthProto {
        /**
         * Params are [username, hash, token with credentialType]. Map plus replaces an existing
         * key, so any "credentialType" already in token is overwritten with "md5".
         */
        constructor(
            username: String,
            hash: String,
            token: Map<String, String> = emptyMap()
        ) : this(
            listOf(
                Json.encodeToJsonElement(String.serializer(), username),
                Json.encodeToJsonElement(String.serializer(), hash),
                Json.encodeToJsonElement(
                    MapSerializer(String.serializer(), String.serializer()),
                    token + ("credentialType" to "md5")
                )
            )
        )

        /**
         * Keeps the same three-slot layout as the hashed form, with a blank second slot and
         * credentialType forced to "basic".
         */
        constructor(
            username: String,
            token: Map<String, String> = emptyMap(),
        ) : this(
            listOf(
                Json.encodeToJsonElement(String.serializer(), username),
                Json.encodeToJsonElement(String.serializer(), ""),
                Json.encodeToJsonElement(
                    MapSerializer(String.serializer(), String.serializer()),
                    token + ("credentialType" to "basic")
                )
            )
        )
    }

    @Serializable
    @SerialName("loginFailed")
    class LoginFailed private constructor(
        override val params: List<JsonElement>
    ) : MessageAuthProto {
        /**
         * Requires params[0] to be an integer primitive; anything else makes the int accessor
         * throw.
         */
        @JvmField
        val errorCode: Int = params[0].jsonPrimitive.int
        /**
         * Null when params has a single element or the second element is JSON null.
         */
        @JvmField
        val oneTimeKey: String? = params.getOrNull(1)?.jsonPrimitive?.contentOrNull
    }

    @Serializable
    @SerialName("loginGenerateOneTimeKey")
    class LoginGenerateOneTimeKey private constructor(
        override val params: List<JsonElement>
    ) : MessageAuthProto {
        /**
         * Always sends the integer 0 as the second param after the username.
         */
        constructor(username: String) : this(
            listOf(
                Json.encodeToJsonElement(String.serializer(), username),
                Json.encodeToJsonElement(Int.serializer(), 0)
            )
        )
    }

    @Serializable
    @SerialName("loginSuccessful")
    class LoginSuccessful private constructor(
        override val params: List<JsonElement>
    ) : MessageAuthProto {
        /**
         * Null when the first param is JSON null; otherwise its text content.
         */
        internal val displayName: String? = params[0].jsonPrimitive.contentOrNull
        /**
         * params[1] must be an object containing "OAuth", or getValue throws
         * NoSuchElementException.
         */
        internal val oAuthDetails = Result.Success.OAuthDetails(params[1].jsonObject.getValue("OAuth"))
        /**
         * Getters re-read the JSON on each access, but stunServers below reads them once while the
         * object is built.
         */
        private val iceConfig get() = params[1].jsonObject.getValue("iceConfig")
        private val iceServers get() = iceConfig.jsonObject.getValue("iceServers")
        // All "urls" entries of every ICE server, in order
        val stunServers = iceServers.jsonArray.flatMap { element ->
            val urls = element.jsonObject.getValue("urls")
            urls.jsonArray.map { stun -> stun.jsonPrimitive.content }
        }
    }

    @Serializable
    @SerialName("loginUsingOneTimeKey")
    class LoginUsingOneTimeKey private constructor(
        override val params: List<JsonElement>,
    ) : MessageAuthProto {
        /**
         * Unlike Login, tokens are sent unchanged, with no credentialType entry added.
         */
        constructor(
            username: String,
            hash: String,
            tokens: Map<String, String>,
        ) : this(
            listOf(
                Json.encodeToJsonElement(String.serializer(), username),
                Json.encodeToJsonElement(String.serializer(), hash),
                Json.encodeToJsonElement(
                    MapSerializer(
                        String.serializer(),
                        String.serializer()
                    ), tokens
                )
            )
        )
    }

    @Serializable
    @SerialName("refreshOauthToken")
    class RefreshOauthToken private constructor(
        override val params: List<JsonElement>
    ) : MessageAuthProto {
        /**
         * Params are [user, tokens], with no hash slot.
         */
        constructor(
            user: String,
            tokens: Map<String, String>
        ) : this(
            listOf(
                Json.encodeToJsonElement(String.serializer(), user),
                Json.encodeToJsonElement(
                    MapSerializer(
                        String.serializer(),
                        String.serializer()
                    ), tokens
                )
            )
        )
    }

    @Serializable
    @SerialName("refreshOauthTokenFailed")
    class RefreshOauthTokenFailed private constructor(
        override val params: List<JsonElement>
    ) : MessageAuthProto {
        /**
         * Same rule as LoginFailed: params[0] must be an integer primitive.
         */
        internal val errorCode: Int = params[0].jsonPrimitive.int
    }

    @Serializable
    @SerialName("refreshOauthTokenSuccessful")
    class RefreshOauthTokenSuccessful private constructor(
        override val params: List<JsonElement>
    ) : MessageAuthProto {
        /**
         * The "OAuth" object comes from params[0] here, while LoginSuccessful reads it from
         * params[1].
         */
        internal val oAuthDetails = Result.Success.OAuthDetails(params[0].jsonObject.getValue("OAuth"))
    }

    sealed interface Result {
        sealed interface Success {
            @Serializable
            data class OAuthDetails(private val jsonElement: JsonElement) {
                internal val accessToken: String = jsonElement.jsonObject.getValue("accessToken").jsonPrimitive.content
                internal val accessTokenExpiration: Int = jsonElement.jsonObject.getValue("accessExpire").jsonPrimitive.int
                internal val refreshToken: String = jsonElement.jsonObject.getValue("refreshToken").jsonPrimitive.content
                internal val refreshTokenExpiration: Int = jsonElement.jsonObject.getValue("refreshExpire").jsonPrimitive.int
            }
        }

        sealed interface Failure
    }

}
