/*
 * Serializable icon holder whose single nullable field becomes null when the payload omits it.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiInitPaymentMethodIcon(
    val default: String? = null
)
