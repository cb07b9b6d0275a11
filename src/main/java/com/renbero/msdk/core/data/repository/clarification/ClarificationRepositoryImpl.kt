/*
 * Submits clarification field values through the payment API data source and converts the reply
 * into a domain response. The list is mapped to an API request and sent. On success, the reply's
 * optional payment is mapped to a domain payment, and errors pass through untouched. Both mappers
 * are created once per repository and reused on every call.
 */
package com.renbero.msdk.core.data.repository.clarification

import kotlinx.serialization.json.Json
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsResponse
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.clarification.SendClarificationResponse
import com.renbero.msdk.core.mappers.clarification.ApiSendClarificationFieldRequestFromClarificationFieldsMapper
import com.renbero.msdk.core.mappers.payment.PaymentMapper

internal class ClarificationRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource,
    jsonSerializer: Json
) : ClarificationRepository {

    private val mapper = ApiSendClarificationFieldRequestFromClarificationFieldsMapper()
    private val paymentMapper = PaymentMapper(jsonSerializer)

    override suspend fun send(clarificationFields: List<ClarificationFieldValue>): Response<SendClarificationResponse> {
        val request = mapper.transform(clarificationFields)
        val response = paymentApiDataSource.sendClarificationFields(request)
        return when (response) {
            is Response.Success -> {
                // The success value is cast to the clarification reply type before its payment is
                // read.
                val result = response.value as ApiSendClarificationFieldsResponse
                // A reply without a payment still gives Success, with payment set to null.
                Response.Success(
                    SendClarificationResponse(
                        payment = result.payment?.let { paymentMapper.transform(it) }
                    )
                )
            }

            is Response.Error -> response
        }
    }

}
