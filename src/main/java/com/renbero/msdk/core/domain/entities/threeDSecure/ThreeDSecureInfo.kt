/*
 * Holds optional customer and payment 3-D Secure data and flattens it into "key:value" strings for
 * a signature. The order is fixed: billing region first, then payment risk, customer account,
 * shipping and MPI result entries, each prefixed with its group name. Null parts add nothing.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
open class ThreeDSecureInfo(
    val threeDSecureCustomerInfo: ThreeDSecureCustomerInfo? = null,
    val threeDSecurePaymentInfo: ThreeDSecurePaymentInfo? = null
) {
    companion object Factory {
        fun default() = ThreeDSecureInfo(null, null)
    }

    internal fun getParamsForSignature(): List<String> {
        val threeDS = mutableListOf<String>()
        // A null customer info, or a null or empty code, is skipped; the code "US" gives
        // "billing_region_code:US".
        if (!threeDSecureCustomerInfo?.billingRegionCode.isNullOrEmpty()) {
            threeDS.add("billing_region_code:" + threeDSecureCustomerInfo?.billingRegionCode)
        }
        // Each nested string is kept whole after the prefix, so "a:b" becomes
        // "payment_merchant_risk:a:b".
        threeDSecurePaymentInfo?.getParamsForPaymentRiskSignature()?.forEach { paymentMerchantRisk->
            threeDS.add("payment_merchant_risk:" + paymentMerchantRisk)
        }
        threeDSecureCustomerInfo?.getParamsForCustomerAccountSignature()?.forEach { customerAccountInfo->
            threeDS.add("customer_account_info:" + customerAccountInfo)
        }
        threeDSecureCustomerInfo?.getParamsForCustomerShippingSignature()?.forEach { customerShipping->
            threeDS.add("customer_shipping:" + customerShipping)
        }
        threeDSecureCustomerInfo?.getParamsForCustomerMpiResultSignature()?.forEach { customerMpiResult->
            threeDS.add("customer_mpi_result:" + customerMpiResult)
        }

        return threeDS
    }
}
