package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of an earlier 3-D Secure authentication of the customer.
 */
@Serializable
internal data class ApiInit3DSecureMpiResultRequestMpiResult(
  @SerialName("acs_operation_id") val acsOperationId: String? = null,
  @SerialName("authentication_flow") val authenticationFlow: String? = null,
  @SerialName("authentication_timestamp") val authenticationTimestamp: String? = null,
)
