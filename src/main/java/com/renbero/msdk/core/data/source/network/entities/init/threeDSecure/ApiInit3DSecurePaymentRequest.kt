package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The 3-D Secure payment risk block of the init request.
 */
@Serializable
internal data class ApiInit3DSecurePaymentRequest(
  @SerialName("payment") val paymentRequest: ApiInit3DSecurePaymentRequestPayment? = null,
)
