/*
 * Serializable base for card payloads, where each subclass must supply a nullable cvv.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.Serializable

@Serializable
abstract class ApiBaseCard {
    abstract val cvv: String?
}
