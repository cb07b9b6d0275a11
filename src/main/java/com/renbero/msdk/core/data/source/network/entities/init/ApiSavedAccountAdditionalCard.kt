/*
 * Holds a saved card's expiry and type, each null when absent.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSavedAccountAdditionalCard(
    val expiry: String? = null,
    val type: String? = null,
)
