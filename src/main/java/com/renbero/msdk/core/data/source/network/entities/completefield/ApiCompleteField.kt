/*
 * Kotlinx-serializable holder of three nullable strings, where the JSON key default_label maps to
 * the defaultLabel property.
 */
package com.renbero.msdk.core.data.source.network.entities.completefield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCompleteField(
    val name: String?,
    @SerialName(value = "default_label")
    val defaultLabel: String?,
    val value: String?
)
