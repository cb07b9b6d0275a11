/*
 * Ktor client plugin that adds a fixed set of headers, taken from its configuration, to every
 * request during the Transform phase.
 */
package com.renbero.msdk.core.network.features

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.util.AttributeKey

class CustomHeadersPlugin(private val headers: Map<String, String>) {

    class Config {
        /**
         * The default is empty, so installing the plugin without configuration adds no headers.
         */
        var headers: Map<String, String> = emptyMap()
    }

    companion object Plugin : HttpClientPlugin<Config, CustomHeadersPlugin> {

        override val key: AttributeKey<CustomHeadersPlugin> = AttributeKey("CustomHeadersPlugin")

        override fun prepare(block: Config.() -> Unit): CustomHeadersPlugin {
            val config = Config()
            block(config)

            return config.build()
        }

        override fun install(plugin: CustomHeadersPlugin, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.Transform) {
                // header appends rather than replaces, so a name already set on the request ends
                // up with both values.
                plugin.headers.forEach { (key, value) -> context.header(key, value) }
            }
        }

        private fun Config.build(): CustomHeadersPlugin = CustomHeadersPlugin(headers)
    }
}
