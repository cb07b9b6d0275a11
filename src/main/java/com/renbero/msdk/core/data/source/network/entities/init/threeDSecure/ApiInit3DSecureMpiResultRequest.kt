/*
 * Serializable wrapper around an optional customer object, which is null when left out.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiInit3DSecureMpiResultRequest(
  val customer: ApiInit3DSecureMpiResultRequestCustomer? = null
)
