package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable
import signature.add

@Serializable
open class ThreeDSecureInfo(
    val threeDSecureCustomerInfo: ThreeDSecureCustomerInfo? = null,
    val threeDSecurePaymentInfo: ThreeDSecurePaymentInfo? = null
) {
    companion object Factory {
        fun default() = ThreeDSecureInfo(null, null)
    }

    /**
     * Builds the 3-D Secure signature entries in a fixed order: billing region, payment risk,
     * account, shipping, MPI result. Moving these blocks reorders the returned list.
     */
    internal fun getParamsForSignature(): List<String> {
        val threeDS = mutableListOf<String>()
        // Skipped when the customer info is null or the region code is null or empty.
        if (!threeDSecureCustomerInfo?.billingRegionCode.isNullOrEmpty()) {
            add(
                name = "billing_region_code:",
                value = threeDSecureCustomerInfo?.billingRegionCode,
                into = threeDS
            )
        }
        // A null section or null list adds nothing. Every item gets the same prefix.
        threeDSecurePaymentInfo?.getParamsForPaymentRiskSignature()?.forEach { paymentMerchantRisk->
            add(
                name = "payment_merchant_risk:",
                value = paymentMerchantRisk,
                into = threeDS
            )
        }
        threeDSecureCustomerInfo?.getParamsForCustomerAccountSignature()?.forEach { customerAccountInfo->
            add(
                name = "customer_account_info:",
                value = customerAccountInfo,
                into = threeDS
            )
        }
        threeDSecureCustomerInfo?.getParamsForCustomerShippingSignature()?.forEach { customerShipping->
            add(
                name = "customer_shipping:",
                value = customerShipping,
                into = threeDS
            )
        }
        threeDSecureCustomerInfo?.getParamsForCustomerMpiResultSignature()?.forEach { customerMpiResult->
            add(
                name = "customer_mpi_result:",
                value = customerMpiResult,
                into = threeDS
            )
        }

        return threeDS
    }
}
