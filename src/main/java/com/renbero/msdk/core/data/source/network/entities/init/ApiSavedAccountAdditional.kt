/*
 * Wraps optional card details nested under a saved account's additional field.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSavedAccountAdditional(
    val card: ApiSavedAccountAdditionalCard? = null,
)
