/*
 * Serializable status response model: the base response fields plus an optional payment.
 */
package com.renbero.msdk.core.data.source.network.entities.status

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import com.renbero.msdk.core.data.source.network.entities.payment.ApiPayment
import kotlinx.serialization.Serializable

/**
 * Payment defaults to null, so a body without a payment key still decodes.
 */
@Serializable
internal data class ApiStatusResponse(
    val payment: ApiPayment? = null
) : ApiBaseResponse()
