/*
 * Performs one number purchase as a suspending callable: it builds a purchase parameter from the
 * view model's shared purchaseData, calls buy on the view model's use case, and branches on
 * Success, Failure or NetworkFailure. Success logs analytics, runs afterPurchaseSuccess and only
 * then clears isPurchaseInProgress before notifyState publishes the change. On either failure,
 * silent mode just navigates to the unavailable screen, while normal mode sends a popup error
 * effect and clears the in-progress flag.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import app.analytics2.AttributionValue
import com.velrato.feature.second_phone.internal.domain.usecase.purchase.BuySecondPhoneMultipleNumbersUseCase
import app.discount.DiscountOutcome
import model.PhoneNumber
import app.model3.Result2
import app.secondphone.nav.SecondPhoneNavigator
import state.notifyState

internal class BuyNumbersLambda(
    private val viewModel: SecondPhonePurchaseViewModel,
    private val request: PhoneNumber,
    private val silent: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val resourceProvider = viewModel.resourceProvider
        val routeNavigator = viewModel.routeNavigator
        val analyticsManager = viewModel.analyticsManager
        val buyMultipleNumbersUseCase = viewModel.buyMultipleNumbersUseCase
        // The coupon is sent only when a discount status exists and is not NotApplicable; with a
        // null status, applyingSpCoupon is ignored and null is sent.
        val param = BuySecondPhoneMultipleNumbersUseCase.Param(
            number = request,
            count = viewModel.purchaseData.purchaseNumberCount,
            spCouponCode = if (viewModel.purchaseData.discountStatus != null && viewModel.purchaseData.discountStatus !is DiscountOutcome.NotApplicable)
                viewModel.purchaseData.applyingSpCoupon
            else
                null,
            months = viewModel.purchaseData.monthCount
        )
        val result = buyMultipleNumbersUseCase.buy(param)
        when (result) {
            is Result2.Success -> {
                // log kyc number purcahse success if needed
                if (request.isKycRequired) {
                    analyticsManager.logEvent(
                        "kyc_number_purchase_success",
                        viewModel.analyticsParams
                    )
                }

                // This event fires on every success with two extra boolean attributes, while the
                // KYC event above fires in addition only for numbers that require KYC.
                analyticsManager.logEvent(
                    "number_purchase_success",
                    viewModel.analyticsParams
                        .plus("kyc_required" to AttributionValue.BooleanValue(request.isKycRequired))
                        .plus("user_authorized" to AttributionValue.BooleanValue(viewModel.userAuth.authorization.isAuthorized()))
                )
                viewModel.afterPurchaseSuccess()

                viewModel.purchaseData = viewModel.purchaseData.copy(isPurchaseInProgress = false)
                viewModel.notifyState()
            }
            is Result2.Failure -> {
                if (silent) {
                    // In silent mode isPurchaseInProgress is left unchanged and no state is
                    // notified.
                    SecondPhoneNavigator.openSpUnavailable(routeNavigator)
                } else {
                    // The failure's own message wins; only a null message falls back to the
                    // generic string.
                    val message = result.message ?: resourceProvider.getString(R.string.something_gone_wrong)
                    viewModel.sendEffect(PhoneDetailsEffect.ShowPopupError(message))
                    viewModel.purchaseData = viewModel.purchaseData.copy(isPurchaseInProgress = false)
                    viewModel.notifyState()
                }
            }
            is Result2.NetworkFailure -> {
                if (silent) {
                    SecondPhoneNavigator.openSpUnavailable(routeNavigator)
                } else {
                    viewModel.sendEffect(
                        PhoneDetailsEffect.ShowPopupError(resourceProvider.getString(R.string.network_error_title))
                    )
                    viewModel.purchaseData = viewModel.purchaseData.copy(isPurchaseInProgress = false)
                    viewModel.notifyState()
                }
            }
        }
    }
}
