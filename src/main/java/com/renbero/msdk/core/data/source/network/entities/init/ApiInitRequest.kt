/*
 * Serializable request body that carries the parameters for initializing a payment, mapping each
 * Kotlin property to a snake_case JSON key.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin name token is sent as account_token, and signature has no SerialName, so its key is
 * "signature". Whether a null secureInfo is written depends on the Json instance's encodeDefaults
 * and explicitNulls settings.
 */
@Serializable
internal data class ApiInitRequest(
   @SerialName(value = "project_id")
   val projectId: Int,
   @SerialName(value = "payment_id")
   val paymentId: String,
   @SerialName(value = "payment_amount")
   val paymentAmount: Long,
   @SerialName(value = "payment_description")
   val paymentDescription: String?,
   @SerialName(value = "payment_currency")
   val paymentCurrency: String?,
   @SerialName(value = "customer_id")
   val customerId: String?,
   @SerialName(value = "region_code")
   val regionCode: String?,
   val signature: String?,
   @SerialName(value = "account_token")
   val token: String?,
   @SerialName(value = "language_code")
   val languageCode: String?,
   @SerialName(value = "force_payment_method")
   val forcePaymentMethod: String?,
   @SerialName(value = "hide_saved_wallets")
   val hideSavedWallets: Boolean?,
   @SerialName(value = "secure_info")
   val secureInfo: ApiInit3DSecureRequestObject? = null,
) : ApiBaseRequest()
