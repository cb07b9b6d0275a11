package app.client

import app.engine.HttpClientEngineConfig
import app.plugins.HttpClientPlugin
import app.attributes.AttributeKey
import io.ktor.client.HttpClient

/**
 * [HttpClient] configuration class.
 */
public class HttpClientConfig<out T : HttpClientEngineConfig> {
    /**
     * One installer per plugin key, added only by the first install call for that key.
     */
    @PublishedApi
    internal val installers: MutableMap<AttributeKey<*>, (HttpClient) -> Unit> = mutableMapOf()

    @PublishedApi
    internal val configurations: MutableMap<AttributeKey<*>, Any.() -> Unit> = mutableMapOf()

    @PublishedApi
    internal val hooks: MutableMap<AttributeKey<*>, Any.() -> Unit> = mutableMapOf()

    public var useDefaultTransformers: Boolean = true

    public var expectSuccess: Boolean = true

    /**
     * Installs a plugin [plugin] with default configuration or custom configuration block
     * set in its `Config`.
     * All additional configuration blocks are appended to the end of the existing.
     */
    public fun <TBuilder : Any, TPlugin : Any> install(
        plugin: HttpClientPlugin<out TBuilder, TPlugin>,
        configure: TBuilder.() -> Unit
    ) {
        // Wrapping the earlier block chains repeated calls: the stored lambda runs the previous
        // blocks first and then this configure, so they apply in call order.
        val previousConfigBlock = configurations[plugin.key]
        configurations[plugin.key] = {
            previousConfigBlock?.invoke(this)

            @Suppress("UNCHECKED_CAST")
            (this as TBuilder).configure()
        }

        // Later installs of the same key only extend the configuration.
        if (plugin.key in installers) {
            return
        }

        // The installer reads the merged block from scope.config when it runs, so blocks added
        // after the first install still reach plugin.prepare.
        installers[plugin.key] = { scope ->
            @Suppress("UNCHECKED_CAST")
            val config = scope.config.configurations[plugin.key]!! as TBuilder.() -> Unit
            val instance = plugin.prepare(config)

            plugin.install(instance, scope)
        }
    }
}
