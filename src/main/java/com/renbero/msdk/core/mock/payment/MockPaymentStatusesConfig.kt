/*
 * Plans a mocked payment as an ordered list of statuses, empty by default. The companion factories
 * build four-step plans that differ only in the last status. Each status may carry its own
 * duration.
 */
package com.renbero.msdk.core.mock.payment

import com.renbero.msdk.core.mock.payment.statuses.MockAwaitingClarificationStatus
import com.renbero.msdk.core.mock.payment.statuses.MockBaseStatus
import com.renbero.msdk.core.mock.payment.statuses.MockDeclineStatus
import com.renbero.msdk.core.mock.payment.statuses.MockProcessingStatus
import com.renbero.msdk.core.mock.payment.statuses.MockSuccessStatus
import com.renbero.msdk.core.utils.Duration

/**
 * Config that plans statuses of the payment.
 */
class MockPaymentStatusesConfig(
    /**
     * [List] of planning statuses of the payment.
     */
    val statuses: List<MockBaseStatus> = emptyList()
) {
    /**
     * Every call to a factory builds a fresh list of new status objects.
     */
    companion object {

        /**
         * [MockPaymentStatusesConfig] with statuses: processing, awaiting clarification,
         * processing and success.
         */
        fun successWithClarificationAndThreeDSecure(
            duration: Duration = Duration.millis(2000L)
        ): MockPaymentStatusesConfig {
            // Only the two processing steps receive the duration, 2000 ms each by default. The
            // clarification and success steps are built with a null duration.
            return MockPaymentStatusesConfig(
                statuses = listOf(
                    MockProcessingStatus(duration),
                    MockAwaitingClarificationStatus(),
                    MockProcessingStatus(duration),
                    MockSuccessStatus()
                )
            )
        }

        /**
         * [MockPaymentStatusesConfig] with statuses: processing, awaiting clarification,
         * processing and decline.
         */
        fun declineWithClarificationAndThreeDSecure(
            duration: Duration = Duration.millis(2000L)
        ): MockPaymentStatusesConfig {
            // Same order and durations as successWithClarificationAndThreeDSecure, but the plan
            // ends in decline instead of success.
            return MockPaymentStatusesConfig(
                statuses = listOf(
                    MockProcessingStatus(duration),
                    MockAwaitingClarificationStatus(),
                    MockProcessingStatus(duration),
                    MockDeclineStatus()
                )
            )
        }
    }
}
