/*
 * Kotlinx-serializable response holding an optional ApiPayment on top of the fields it inherits
 * from ApiBaseResponse.
 */
package com.renbero.msdk.core.data.source.network.entities.clarification

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import com.renbero.msdk.core.data.source.network.entities.payment.ApiPayment
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSendClarificationFieldsResponse(
    val payment: ApiPayment? = null
) : ApiBaseResponse()
