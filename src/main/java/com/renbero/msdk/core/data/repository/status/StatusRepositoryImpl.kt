/*
 * Fetches payment status from the network data source and turns the reply into a domain
 * StatusResponse. A successful reply is mapped through a PaymentMapper built from the injected
 * Json. Any Response.Error from the source is passed back to the caller unchanged.
 */
package com.renbero.msdk.core.data.repository.status

import kotlinx.serialization.json.Json
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentNotFoundException
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.status.ApiStatusRequest
import com.renbero.msdk.core.domain.entities.status.StatusResponse
import com.renbero.msdk.core.mappers.payment.PaymentMapper

internal class StatusRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource,
    jsonSerializer: Json,
) : StatusRepository {

    /**
     * Built once per repository and reused for every status call.
     */
    private val paymentMapper = PaymentMapper(jsonSerializer)

    override suspend fun status(methodCode: String?, methodType: Int?): Response<StatusResponse> {
        val response = paymentApiDataSource.status(request = ApiStatusRequest(methodCode, methodType))
        return when (response) {
            is Response.Success -> {
                with(response.value) {
                    // A successful reply with no payment object becomes a General error carrying
                    // PaymentNotFoundException, so callers never receive a Success without a
                    // payment.
                    if (this.payment != null) {
                        val payment = paymentMapper.transform(payment)
                        Response.Success(StatusResponse(status, payment))
                    } else
                        Response.Error.General(PaymentNotFoundException("Payment object not found in status response"))
                }
            }

            is Response.Error -> response
        }
    }
}
