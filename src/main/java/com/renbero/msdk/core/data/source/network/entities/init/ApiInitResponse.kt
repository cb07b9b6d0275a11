/*
 * Describes the decoded init response, which extends ApiBaseResponse and carries a session id
 * alongside optional lookup maps, saved accounts and a payment.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import com.renbero.msdk.core.data.source.network.entities.payment.ApiPayment
import kotlinx.serialization.Serializable

/**
 * Every field except sid defaults to null, so its key may be missing. Under default Json settings,
 * sid's key must be present, though its value may be null.
 */
@Serializable
internal data class ApiInitResponse(
    val sid: String?,
    val cardTypes: Map<String, String>? = null,
    val paymentMethods: Map<String, ApiPaymentMethod>? = null,
    val translations: Map<String, String>? = null,
    val savedAccounts: List<ApiSavedAccount>? = null,
    val payment: ApiPayment? = null,
    val secureLogos: Map<String, String>? = null
): ApiBaseResponse()
