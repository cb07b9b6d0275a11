/*
 * Models the 3-D Secure part of an init request as a kotlinx.serialization object. It groups a
 * billing region code with optional payment risk, customer account, shipping and MPI result
 * sections, each mapped to a snake_case JSON key.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureCustomerAccountRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureMpiResultRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecurePaymentRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureShippingRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a Json instance with default settings leaves out unset
 * sections rather than writing explicit nulls.
 */
@Serializable
internal data class ApiInit3DSecureRequestObject(
    @SerialName("billing_region_code") val billingRegionCode: String? = null,
    @SerialName("payment_merchant_risk") val paymentMerchantRisk: ApiInit3DSecurePaymentRequest? = null,
    @SerialName("customer_account_info") val customerAccountInfo: ApiInit3DSecureCustomerAccountRequest? = null,
    @SerialName("customer_shipping") val customerShipping: ApiInit3DSecureShippingRequest? = null,
    @SerialName("customer_mpi_result") val customerMpiResult: ApiInit3DSecureMpiResultRequest? = null
)
