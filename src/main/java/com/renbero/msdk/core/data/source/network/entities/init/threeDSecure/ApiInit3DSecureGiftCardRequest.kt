/*
 * Serializable gift card amount, currency and count, each optional and null by default.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiInit3DSecureGiftCardRequest(
  val amount: Int? = null,
  val currency: String? = null,
  val count: Int? = null
)
