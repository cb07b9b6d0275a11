/*
 * Runs a coupon block, and in finally (whether the block returns, throws or is cancelled) clears
 * isCouponLoading, refreshes the UI state and calls finishCouponJob. This happens only while its
 * jobId still equals activeCouponJobId, so a job whose id no longer matches leaves the loading
 * flag alone.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import app.discount.model.SecondPhonePurchaseData

internal class LaunchCouponJobLambda(
    private val block: suspend () -> Unit,
    private val jobId: Int,
    private val viewModel: SecondPhonePurchaseViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            block()
        } finally {
            // only the latest coupon job may clear the coupon state
            if (jobId == viewModel.activeCouponJobId) {
                viewModel.purchaseData = viewModel.purchaseData.resetState()
                viewModel.updateState { toState() }
                viewModel.finishCouponJob()
            }
        }
    }

    companion object {
        fun SecondPhonePurchaseData.resetState(): SecondPhonePurchaseData {
            return copy(isCouponLoading = false)
        }
    }
}
