package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

/**
 * The 3-D Secure shipping block of the init request.
 */
@Serializable
internal data class ApiInit3DSecureShippingRequest(
  val customer: ApiInit3DSecureShippingRequestCustomer? = null,
)
