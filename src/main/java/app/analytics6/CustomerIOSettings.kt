package app.analytics6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Settings holding the API key and an optional API host
 */
@Serializable
@SerialName("io.customer.datapipelines.plugins.CustomerIOSettings")
data class CustomerIOSettings(
        /**
         * The API key
         */
        var apiKey: String,
        /**
         * The API host, null when not set
         */
        var apiHost: String? = null
)
