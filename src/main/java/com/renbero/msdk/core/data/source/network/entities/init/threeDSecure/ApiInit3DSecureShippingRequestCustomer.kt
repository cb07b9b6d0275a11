package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

/**
 * The customer part of the shipping block.
 */
@Serializable
internal data class ApiInit3DSecureShippingRequestCustomer(
  val shipping: ApiInit3DSecureShippingRequestShipping? = null,
)
