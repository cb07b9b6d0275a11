/*
 * Starts a one-time PayPal checkout for an eSIM bundle. It first asks the backend for a PayPal
 * order, either a purchase or a top-up of an existing profile, and then presents the PayPal web
 * checkout for that order id from the given activity. Once the checkout is presented, the method
 * returns IN_PROGRESS rather than a final result and sets the PayPalFlowTracker flags to mark the
 * purchase flow.
 */
package com.velrato.feature_buy_mobile_data.plan_details.data

import androidx.activity.ComponentActivity
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.PayPalPurchaseProfileBody
import com.velrato.ecommpay.PaymentResult
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_payment.PayPalConfig
import com.velrato.feature_payment.domain.PayPalFlowTracker
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.paypalwebpayments.PayPalPresentAuthChallengeResult
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFundingSource
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayPalBundlePaymentManagerImpl(
    private val esimApiService: EsimApiService
) : BundlePaymentManager {

    override suspend fun pay(
        profileId: String,
        requestTopUp: Boolean,
        cardHolderId: String?,
        emailOrPhone: Boolean,
        activity: ComponentActivity?
    ): PaymentResult {
        // The backend call and the SDK setup run on the IO dispatcher, and the caller stays
        // suspended until presentation succeeds or fails.
        return withContext(Dispatchers.IO) {
            // Nothing can be presented without an activity, so this fails early with a message and
            // makes no backend call.
            val act = activity ?: run {
                return@withContext PaymentResult.FAILED.apply { errorMessage = "No attached activity" }
            }

            val response = if (requestTopUp) {
                esimApiService.paypalTopUpProfile(PayPalPurchaseProfileBody(profileId, cardHolderId))
            } else {
                esimApiService.paypalPurchaseProfile(PayPalPurchaseProfileBody(profileId, cardHolderId))
            }

            // A missing data payload throws instead of returning FAILED, so the caller must handle
            // the exception; the backend message is used when one is present.
            val orderData = response.data ?: throw Exception(response.message ?: "javaClass parse error")

            val config = CoreConfig(PayPalConfig.payPalClientId, PayPalConfig.environment)
            // The web checkout returns to the md deep link, which differs from the sub-md link
            // that the subscription flow uses.
            val payPalClient = PayPalWebCheckoutClient(act, config, "appesim://paypal-return/md")

            val request = PayPalWebCheckoutRequest(
                orderId = orderData.orderId,
                fundingSource = PayPalWebCheckoutFundingSource.PAYPAL
            )

            when (val result = payPalClient.start(act, request)) {
                is PayPalPresentAuthChallengeResult.Failure -> {
                    // A failed presentation returns FAILED with a message taken from the failure
                    // result, and the tracker flags are left untouched.
                    return@withContext PaymentResult.FAILED.apply { errorMessage = result.error.errorDescription }
                }

                is PayPalPresentAuthChallengeResult.Success -> {
                }
            }
            // Both flags are set only after presentation succeeds, so only the purchase flow is
            // marked active.
            PayPalFlowTracker.purchaseFlowActive = true
            PayPalFlowTracker.vaultFlowActive = false
            return@withContext PaymentResult.IN_PROGRESS
        }
    }
}
