package app.client

import app.engine.HttpClientEngineConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine

/**
 * Creates an [HttpClient] for the given [engine], configured by [block].
 */
public fun createClient(
    engine: HttpClientEngine,
    block: HttpClientConfig<*>.() -> Unit
): HttpClient = io.ktor.client.HttpClient(engine, HttpClientConfig<HttpClientEngineConfig>().apply(block))
