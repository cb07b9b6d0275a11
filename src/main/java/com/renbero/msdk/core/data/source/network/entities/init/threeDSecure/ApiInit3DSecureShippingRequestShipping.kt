package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where and how the order is delivered.
 */
@Serializable
internal data class ApiInit3DSecureShippingRequestShipping(
  val type: String? = null,
  @SerialName("delivery_time") val deliveryTime: String? = null,
  @SerialName("delivery_email") val deliveryEmail: String? = null,
  @SerialName("address_usage_indicator") val addressUsageIndicator: String? = null,
  @SerialName("address_usage") val addressUsage: String? = null,
  val city: String? = null,
  val country: String? = null,
  val address: String? = null,
  val postal: String? = null,
  @SerialName("region_code") val regionCode: String? = null,
  @SerialName("name_indicator") val nameIndicator: String? = null,
)
