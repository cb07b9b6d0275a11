package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

/**
 * The 3-D Secure customer account block of the init request.
 */
@Serializable
internal data class ApiInit3DSecureCustomerAccountRequest(
  val customer: ApiInit3DSecureCustomerAccountRequestCustomer? = null,
)
