/*
 * Ktor client plugin that appends the current session id as a "sid" query parameter during the
 * Before phase, ahead of body transformation. prepare applies the configuration block, and build
 * requires a SessionStorage. install registers an interceptor that reads the sid on each request.
 * A null urls list means every request gets the parameter; otherwise only requests whose full URL
 * string exactly matches an entry get it.
 */
package com.renbero.msdk.core.network.features

import com.renbero.msdk.core.base.exceptions.SessionNotInitializedException
import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey
import kotlinx.serialization.json.Json

internal class AddSidToRequestPlugin(
    private val urls: List<String>?,
    private val sessionStorageProvider: SessionStorage
) {

    class Config {
        var json: Json? = null
        var urls: List<String>? = null
        var sessionStorageProvider: SessionStorage? = null
    }

    companion object Plugin : HttpClientPlugin<Config, AddSidToRequestPlugin> {

        override val key: AttributeKey<AddSidToRequestPlugin> = AttributeKey("AddSidToRequestPlugin")

        override fun prepare(block: Config.() -> Unit): AddSidToRequestPlugin {
            val config = Config()
            block(config)

            return config.build()
        }

        override fun install(plugin: AddSidToRequestPlugin, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.Before) {
                // The built string includes any query already present, so a listed URL must match
                // it in full.
                val url = context.url.buildString()
                val sid = plugin.sessionStorageProvider.sid

                // Skip urls that are not in the urls list
                if (null != plugin.urls && !plugin.urls.contains(url)) return@intercept

                // An empty or absent sid fails the request only for URLs that would receive the
                // parameter.
                if (sid.isNullOrEmpty()) {
                    throw SessionNotInitializedException()
                }

                val parameters = context.url.parameters
                parameters.append("sid", sid)
            }
        }

        private fun Config.build(): AddSidToRequestPlugin {
            val excludeUrls = urls
            val sessionStorageProvider =
                sessionStorageProvider
                    ?: throw IllegalArgumentException("urls should be passed")

            return AddSidToRequestPlugin(excludeUrls, sessionStorageProvider)
        }
    }
}
