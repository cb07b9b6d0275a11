/*
 * Combines an optional mocked init setup and an optional planned list of payment statuses into one
 * core mock config. Both parts default to null. The companion builds two ready-made configs that
 * differ only in the payment's final status.
 */
package com.renbero.msdk.core.mock

import com.renbero.msdk.core.mock.init.MockInitConfig
import com.renbero.msdk.core.mock.init.MockInitCustomerFieldsConfig
import com.renbero.msdk.core.mock.payment.MockPaymentStatusesConfig
import com.renbero.msdk.core.utils.Duration

/**
 * Mock config for core module.
 */
class MSDKCoreMockConfig(
    /** Init statuses config **/
    val initConfig: MockInitConfig? = null,
    /** Payment statuses config **/
    val paymentStatusesConfig: MockPaymentStatusesConfig? = null
) {
    companion object {
        /**
         * Prepared full success config for payment flow
         */
        fun fullSuccessFlow(
            duration: Duration
        ): MSDKCoreMockConfig {
            // Turns on all customer fields at init and plans processing, awaiting clarification,
            // processing, then success. The given duration is used for both processing steps.
            return MSDKCoreMockConfig(
                initConfig = MockInitConfig(
                    customerFieldsConfig = MockInitCustomerFieldsConfig.ALL
                ),
                paymentStatusesConfig = MockPaymentStatusesConfig.successWithClarificationAndThreeDSecure(
                    duration
                )
            )
        }

        /**
         * Prepared full decline config for payment flow
         */
        fun fullDeclineFlow(
            duration: Duration
        ): MSDKCoreMockConfig {
            // Matches fullSuccessFlow except that the plan ends in decline, so a change to one
            // usually belongs in both.
            return MSDKCoreMockConfig(
                initConfig = MockInitConfig(
                    customerFieldsConfig = MockInitCustomerFieldsConfig.ALL
                ),
                paymentStatusesConfig = MockPaymentStatusesConfig.declineWithClarificationAndThreeDSecure(
                    duration
                )
            )
        }
    }
}
