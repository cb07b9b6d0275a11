/*
 * Rewrites JSON response bodies for a configured list of exact URLs, turning empty arrays under
 * "translations" and "cardTypes" into empty objects. The client installs it through the companion
 * Plugin: prepare turns a Config into an instance holding the URL list, and install hooks the
 * response pipeline's Transform phase.
 */
package com.renbero.msdk.core.network.features

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining

/**
 * Fixes server error when "translations" and "cardTypes" passed as an [] (empty JsonArray) but expected as {} (empty JsonObject)
 */
class JsonFixTranslationsAsMapPlugin(private val urls: List<String>) {

    companion object Plugin : HttpClientPlugin<Config, JsonFixTranslationsAsMapPlugin> {
        override val key: AttributeKey<JsonFixTranslationsAsMapPlugin>
            = AttributeKey("JsonFixTranslationsAsMapPlugin")

        override fun prepare(block: Config.() -> Unit) = Config().apply(block).build()

        override fun install(plugin: JsonFixTranslationsAsMapPlugin, scope: HttpClient) {
            scope.responsePipeline.intercept(HttpResponsePipeline.Transform) { (info, body) ->
                if (body !is ByteReadChannel) return@intercept
                val url = context.request.url.toString()
                // Matching is exact string equality on the full URL, so an added query string
                // makes the URL miss.
                if (!plugin.urls.contains(url)) return@intercept
                // Reads the whole body into memory; the text replace only matches the compact
                // form, so "translations": [] with a space is left unchanged.
                val newBody = body.readRemaining().readText()
                    .replace("\"translations\":[]", "\"translations\":{}")
                    .replace("\"cardTypes\":[]", "\"cardTypes\":{}")
                // Hands the rewritten text to later interceptors as a fresh channel.
                proceedWith(HttpResponseContainer(info, ByteReadChannel(newBody)))
            }
        }
    }

    class Config {
        var urls: List<String>? = null

        /**
         * Throws when urls was never set, so installing fails at prepare time; an empty list is
         * accepted and then matches nothing.
         */
        fun build() = JsonFixTranslationsAsMapPlugin(urls = urls ?: throw IllegalArgumentException("urls should be passed"))
    }
}
