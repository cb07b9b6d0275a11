/*
 * Serializable name/value option for a customer field; missing keys decode as null.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
data class ApiInitCustomerFieldOption(
    val name: String? = null,
    val value: String? = null
)
