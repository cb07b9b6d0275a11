/*
 * Serializable consent entry: name, message and string list, each allowed to be null.
 */
package com.renbero.msdk.core.data.source.network.entities.status

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiConsentData(
    val name: String?,
    val message: String?,
    val list: List<String>?
)
