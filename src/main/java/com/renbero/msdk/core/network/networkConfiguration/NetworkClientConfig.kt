/*
 * Builds Ktor HttpClient configurations for three uses: the SDK's own API client, a client for
 * external calls and a WebSocket client. defaultClientConfig installs logging only in debug mode,
 * then timeouts, JSON content negotiation, the SDK's plugins and redirect settings. Each plugin is
 * filled by a private helper from the passed ApiEndpoints, SessionStorage and Json. The external
 * and WebSocket variants install only a subset of these. The helpers only write one config object
 * each and keep no state.
 */
package com.renbero.msdk.core.network.networkConfiguration

import com.renbero.msdk.core.PlatformType
import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import com.renbero.msdk.core.data.source.network.ApiEndpoints
import com.renbero.msdk.core.network.features.AddSidToJsonBodyPlugin
import com.renbero.msdk.core.network.features.AddSidToRequestPlugin
import com.renbero.msdk.core.network.features.CustomHeadersPlugin
import com.renbero.msdk.core.network.features.JsonFixTranslationsAsMapPlugin
import com.renbero.msdk.core.platformType
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpRedirect
import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * In milliseconds (20 s); used for request, connect and socket timeouts in both the default and
 * external clients.
 */
const val NETWORK_TIMEOUT = 20000L

/**
 * debugMode defaults to true, so logging stays on unless a caller passes false.
 */
internal fun <T : HttpClientEngineConfig> HttpClientConfig<T>.defaultClientConfig(
    jsonConfiguration: Json,
    sessionStorage: SessionStorage,
    debugMode: Boolean = true,
    logFunction: ((String) -> Unit)? = null,
    customHeader: Map<String, String> = emptyMap(),
    apiEndpoints: ApiEndpoints
) {
    if (debugMode) install(Logging) { applyLoggingConfig(logFunction, this) }
    install(HttpTimeout) { applyDefaultTimeouts(this) }
    install(ContentNegotiation) { configureContentNegotiation(jsonConfiguration, this) }
    install(CustomHeadersPlugin) { configureCustomHeaders(customHeader, this) }
    // Only the INIT endpoint gets the empty-array rewrite.
    install(JsonFixTranslationsAsMapPlugin) { configureJsonFixUrls(apiEndpoints, this) }
    // PROCESS_NOTIFICATION is excluded here and is the one URL given to AddSidToRequestPlugin on
    // the next line.
    install(AddSidToJsonBodyPlugin) { configureAddSidToJsonBody(apiEndpoints, sessionStorage, jsonConfiguration, this) }
    install(AddSidToRequestPlugin) { configureAddSidToRequest(apiEndpoints, sessionStorage, this) }
    install(HttpRedirect) { applyResponseFlags(this) }
}

/**
 * Gets no content negotiation, custom headers or SDK plugins; timeouts and redirect flags match
 * the default client.
 */
fun <T : HttpClientEngineConfig> HttpClientConfig<T>.defaultExternalClientConfig(
    debugMode: Boolean = true,
) {
    if (debugMode) install(Logging) { applyExternalLogging(this) }
    install(HttpTimeout) { applyExternalTimeouts(this) }
    install(HttpRedirect) { applyExternalResponseFlags(this) }
}

fun <T : HttpClientEngineConfig> HttpClientConfig<T>.webSocketConfig(
    debugMode: Boolean = true,
) {
    // This logging is installed only in debug mode.
    if (debugMode) install(Logging) { applyWebSocketLogging(this) }
    // WebSockets is skipped on iOS, though debug logging is still installed there.
    if (platformType() != PlatformType.IOS)install(WebSockets) { configureWebSocket(this) }
}

private fun applyLoggingConfig(logger: ((String) -> Unit)?, config: LoggingConfig) {
    // A supplied callback is wrapped in LoggerDelegate; with null, output goes to Logger.SIMPLE.
    // LogLevel.ALL includes headers and bodies.
    config.logger = logger?.let { LoggerDelegate(it) } ?: Logger.SIMPLE
    config.level = LogLevel.ALL
}

private fun applyExternalLogging(config: LoggingConfig) {
    config.logger = Logger.SIMPLE
    config.level = LogLevel.ALL
}

private fun applyWebSocketLogging(config: LoggingConfig) {
    config.logger = Logger.SIMPLE
    config.level = LogLevel.ALL
}

private fun applyResponseFlags(config: HttpRedirectConfig) {
    // checkHttpMethod = false lets redirects be followed for any method, not only GET and HEAD;
    // allowHttpsDowngrade = false refuses a redirect from https to http.
    config.checkHttpMethod = false
    config.allowHttpsDowngrade = false
}

private fun applyExternalResponseFlags(config: HttpRedirectConfig) {
    config.checkHttpMethod = false
    config.allowHttpsDowngrade = false
}

private fun applyDefaultTimeouts(config: HttpTimeoutConfig) {
    config.requestTimeoutMillis = NETWORK_TIMEOUT
    config.connectTimeoutMillis = NETWORK_TIMEOUT
    config.socketTimeoutMillis = NETWORK_TIMEOUT
}

private fun applyExternalTimeouts(config: HttpTimeoutConfig) {
    config.requestTimeoutMillis = NETWORK_TIMEOUT
    config.connectTimeoutMillis = NETWORK_TIMEOUT
    config.socketTimeoutMillis = NETWORK_TIMEOUT
}

private fun configureContentNegotiation(json: Json, config: ContentNegotiationConfig) {
    config.json(json)
}

private fun configureCustomHeaders(customHeaders: Map<String, String>, config: CustomHeadersPlugin.Config) {
    config.headers = customHeaders
}

private fun configureJsonFixUrls(endpoints: ApiEndpoints, config: JsonFixTranslationsAsMapPlugin.Config) {
    // A one-element list, compared by the plugin as a full URL string.
    config.urls = listOf(endpoints.INIT)
}

/**
 * sessionStorage is nullable here, although defaultClientConfig always passes a non-null value.
 */
private fun configureAddSidToJsonBody(endpoints: ApiEndpoints, sessionStorage: SessionStorage?, json: Json, config: AddSidToJsonBodyPlugin.Config) {
    config.excludeUrls = listOf(
        endpoints.INIT,
        endpoints.PROCESS_NOTIFICATION,
        endpoints.ANALYTICS_ERROR)
    config.sessionStorageProvider = sessionStorage
    config.json = json
}

private fun configureAddSidToRequest(endpoints: ApiEndpoints, sessionStorage: SessionStorage?, config: AddSidToRequestPlugin.Config) {
    config.urls = listOf(endpoints.PROCESS_NOTIFICATION)
    config.sessionStorageProvider = sessionStorage
}

/**
 * Leaves every WebSockets setting at its default.
 */
private fun configureWebSocket(config: WebSockets.Config) {}
