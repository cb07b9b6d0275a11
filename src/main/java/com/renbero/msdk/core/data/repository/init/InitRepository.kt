/*
 * Declares the contract for starting a payment from its payment info, with optional recurrent and
 * 3-D Secure info, returning the init result wrapped in a Response.
 */
package com.renbero.msdk.core.data.repository.init

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.init.InitResponse
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo

interface InitRepository {

    suspend fun initRequest(
        paymentInfo: PaymentInfo,
        recurrentInfo: RecurrentInfo?,
        threeDSecureInfo: ThreeDSecureInfo?
    ): Response<InitResponse>

}
