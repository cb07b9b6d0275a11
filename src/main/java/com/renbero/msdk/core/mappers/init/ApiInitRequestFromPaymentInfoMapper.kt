/*
 * Builds the init API request from PaymentInfo and attaches a 3-D Secure object only when this
 * mapper was created with 3-D Secure info.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.data.source.network.entities.init.ApiInitRequest
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.init.threeDSecure.ApiInit3DSecureRequestObjectMapper

/**
 * The 3-D Secure info is fixed per instance, so every PaymentInfo mapped by one instance gets the
 * same secureInfo, and null leaves secureInfo null.
 */
internal class ApiInitRequestFromPaymentInfoMapper(
    private val threeDSecureInfo: ThreeDSecureInfo?
) : Mapper<PaymentInfo, ApiInitRequest> {

    /**
     * Converts the ThreeDSecureInfo into its request object, and it runs only when
     * threeDSecureInfo is not null.
     */
    private val _init3DSecureRequestObjectMapper = ApiInit3DSecureRequestObjectMapper()

    override fun transform(from: PaymentInfo): ApiInitRequest {
        // Copies PaymentInfo field by field.
        return ApiInitRequest(
            projectId = from.projectId,
            paymentId = from.paymentId,
            paymentAmount = from.paymentAmount,
            paymentDescription = from.paymentDescription,
            paymentCurrency = from.paymentCurrency,
            customerId = from.customerId,
            regionCode = from.regionCode,
            signature = from.signature,
            token = from.token,
            languageCode = from.languageCode,
            forcePaymentMethod = from.forcePaymentMethod,
            hideSavedWallets = from.hideSavedWallets,
            secureInfo = threeDSecureInfo?.let { _init3DSecureRequestObjectMapper.transform(from = it) }
        )
    }
}
