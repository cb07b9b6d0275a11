/*
 * Ktor client plugin that injects the current session id as a "sid" field into JSON request bodies
 * during the Transform phase. prepare runs the caller's configuration block, and build checks it
 * and turns it into a plugin instance. install then registers an interceptor that reads the sid
 * from SessionStorage on each request. Requests whose full URL string exactly matches an entry in
 * excludeUrls pass through unchanged, and all others need a non-empty sid.
 */
package com.renbero.msdk.core.network.features

import com.renbero.msdk.core.base.exceptions.SessionNotInitializedException
import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal class AddSidToJsonBodyPlugin(
    private val json: Json,
    private val excludeUrls: List<String>?,
    private val sessionStorageProvider: SessionStorage
) {

    class Config {
        var json: Json? = null
        var excludeUrls: List<String>? = null
        var sessionStorageProvider: SessionStorage? = null
    }

    companion object Plugin : HttpClientPlugin<Config, AddSidToJsonBodyPlugin> {

        override val key: AttributeKey<AddSidToJsonBodyPlugin> =
            AttributeKey("AddSidToJsonBodyPlugin")

        override fun prepare(block: Config.() -> Unit): AddSidToJsonBodyPlugin {
            val config = Config()
            block(config)

            return config.build()
        }

        override fun install(plugin: AddSidToJsonBodyPlugin, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.Transform) {
                val sid = plugin.sessionStorageProvider.sid
                val url = context.url.buildString()

                // Skip urls from the exclude list
                if (null != plugin.excludeUrls && plugin.excludeUrls.contains(url)) return@intercept

                // This check comes after the exclusion test, so excluded URLs are sent even when
                // no session exists.
                if (sid.isNullOrEmpty()) {
                    throw SessionNotInitializedException()
                }

                // The body's string form must be a JSON object, which is decoded into an ordered
                // map; for example {"a":1} becomes a=1, and a body of any other shape makes
                // decoding throw.
                val fields: MutableMap<String, JsonElement> = plugin.json.decodeFromString(
                    MapSerializer(
                        String.serializer(),
                        JsonElement.serializer()
                    ), subject.toString()
                ).toMutableMap()

                // An existing sid key is overwritten, and a new one is added at the end, so
                // {"a":1} is sent as {"a":1,"sid":"abc"} when the sid is abc.
                fields["sid"] = JsonPrimitive(sid)

                val bodyWithSid = plugin.json.encodeToString(
                    MapSerializer(String.serializer(), JsonElement.serializer()), fields
                )

                proceedWith(
                    bodyWithSid
                )
            }
        }

        private fun Config.build(): AddSidToJsonBodyPlugin {
            // json and sessionStorageProvider are required, and a missing one fails at prepare
            // time; excludeUrls may stay null, which excludes nothing.
            val json = json ?: throw IllegalArgumentException("serializer should be passed")
            val excludeUrls = excludeUrls
            val sessionStorageProvider =
                sessionStorageProvider
                    ?: throw IllegalArgumentException("urls should be passed")

            return AddSidToJsonBodyPlugin(json, excludeUrls, sessionStorageProvider)
        }
    }
}
