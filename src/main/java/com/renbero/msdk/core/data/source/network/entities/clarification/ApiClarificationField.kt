/*
 * Describes one clarification field as received over the network: a required name plus an optional
 * validator and default label, hint, placeholder and error message, with snake_case JSON keys
 * mapped through SerialName.
 */
package com.renbero.msdk.core.data.source.network.entities.clarification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property but name defaults to null, so JSON that omits those keys still deserializes.
 */
@Serializable
internal data class ApiClarificationField(
    val name: String,
    val validator: String? = null,
    @SerialName("default_label") val defaultLabel: String? = null,
    @SerialName("default_hint") val defaultHint: String? = null,
    @SerialName("default_placeholder") val defaultPlaceholder: String? = null,
    @SerialName("default_error_message") val defaultErrorMessage: String? = null
)
