package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contact data of the customer and the history of their account.
 */
@Serializable
internal data class ApiInit3DSecureCustomerAccountRequestCustomer(
  @SerialName("address_match") val addressMatch: String? = null,
  @SerialName("home_phone") val homePhone: String? = null,
  @SerialName("work_phone") val workPhone: String? = null,
  val account: ApiInit3DSecureAccountRequest? = null,
)
