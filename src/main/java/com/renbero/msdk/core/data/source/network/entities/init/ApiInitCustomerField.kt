/*
 * Holds the settings of one customer field, decoded from serialized data by kotlinx.serialization.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

/**
 * Only name lacks a default, so decoding fails when it is missing, while absent optional keys stay
 * null.
 */
@Serializable
data class ApiInitCustomerField(
    val name: String,
    val required: Boolean? = null,
    val hidden: Boolean? = null,
    val tokenize: Boolean? = null,
    val verify: Boolean? = null,
    val type: String? = null,
    val hint: String? = null,
    val label: String? = null,
    val placeholder: String? = null,
    val validator: String? = null,
    val options: List<ApiInitCustomerFieldOption>? = null,
)
