/*
 * Serializable base for request bodies, holding one mutable nullable sid field.
 */
package com.renbero.msdk.core.data.source.network.entities.base

import kotlinx.serialization.Serializable

@Serializable
abstract class ApiBaseRequest {
    var sid: String? = null
}
