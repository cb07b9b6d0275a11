/*
 * Serializable sale response carrying a project id and a payment id.
 */
package com.renbero.msdk.core.data.source.network.entities.sale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSaleGeneralResponseObject(
    @SerialName("project_id")
    val projectId: String? = null,
    @SerialName("payment_id")
    val paymentId: String? = null
)
