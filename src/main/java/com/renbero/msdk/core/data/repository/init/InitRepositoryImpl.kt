/*
 * Starts a payment by mapping payment info into an init request, sending it through the payment
 * API data source and mapping the reply into an InitResponse. The response mapper is built once
 * with the injected Json, while the request mapper is built on each call. A success reply that
 * lacks a session id becomes a general error, so Success is returned only when the reply has a
 * non-empty sid.
 */
package com.renbero.msdk.core.data.repository.init

import kotlinx.serialization.json.Json
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.SessionNotInitializedException
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.init.InitResponse
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo
import com.renbero.msdk.core.mappers.init.ApiInitRequestFromPaymentInfoMapper
import com.renbero.msdk.core.mappers.init.InitResponseMapper

internal class InitRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource,
    private val sessionRepository: SessionRepository,
    json: Json
) : InitRepository {

    private val initResponseMapper = InitResponseMapper(json)

    override suspend fun initRequest(
        paymentInfo: PaymentInfo,
        recurrentInfo: RecurrentInfo?,
        threeDSecureInfo: ThreeDSecureInfo?
    ): Response<InitResponse> {
        // Rebuilt per call because the mapper takes that call's 3-D Secure info, possibly null, at
        // construction.
        val apiInitRequestFromPaymentInfoMapper =
            ApiInitRequestFromPaymentInfoMapper(threeDSecureInfo)

        val response = paymentApiDataSource.init(
            apiInitRequestFromPaymentInfoMapper.transform(paymentInfo)
        )

        return when (response) {
            is Response.Success -> {
                val apiInitResponse = response.value as ApiInitResponse
                // Both a null and an empty sid count as missing, and the reply is then not mapped
                // at all.
                if (apiInitResponse.sid.isNullOrEmpty()) {
                    Response.Error.General(SessionNotInitializedException())
                } else {
                    Response.Success(initResponseMapper.transform(apiInitResponse))
                }
            }

            is Response.Error -> {
                // Data source errors are passed back unchanged, with no mapping.
                response
            }
        }
    }

}
