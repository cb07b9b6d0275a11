/*
 * Pays for an eSIM bundle through Thedex. It requests a purchase or top-up on the IO dispatcher,
 * opens the returned pay URL through PlanDetailsNavigator, then suspends until
 * WebViewPaymentResultEventBus reports the outcome.
 */
package com.velrato.feature_buy_mobile_data.plan_details.data

import androidx.activity.ComponentActivity
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.ThedexPurchaseProfileBody
import com.velrato.core_network.data.responses.ThedexPaymentResponseJson
import com.velrato.ecommpay.PaymentResult
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsNavigator
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_payment.domain.WebViewPaymentResultEventBus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThedexBundlePaymentManagerImpl(
    private val esimApiService: EsimApiService,
    private val planDetailsNavigator: PlanDetailsNavigator,
    private val appScope: CoroutineScope
) : BundlePaymentManager {
    override suspend fun pay(
        paymentCode: String,
        isTopUp: Boolean,
        couponCode: String?,
        activate: Boolean,
        activity: ComponentActivity?
    ): PaymentResult = withContext(Dispatchers.IO) {
        val body = ThedexPurchaseProfileBody(paymentCode, couponCode)
        // isTopUp false calls the purchase endpoint and true calls the top-up endpoint; both send
        // the same body.
        val responseV5 = if (!isTopUp) {
            esimApiService.thedexPurchaseProfile(body)
        } else {
            esimApiService.thedexTopUpProfile(body)
        }

        // If the data payload is null, the call throws the server message or a fallback text
        // before any page opens.
        val response = (responseV5.data as ThedexPaymentResponseJson?)
            ?: throw Exception(responseV5.message ?: "javaClass parse error")

        // Waits for the web view payment result while the payment page is opened
        suspendCoroutine { cont ->
            appScope.launch(Dispatchers.Main) {
                // Runs in appScope, outside this call's scope, and resumes on the first emitted
                // value: true becomes SUCCESS and false becomes CANCELED. cancel() then ends this
                // collecting coroutine so later emissions are not handled.
                WebViewPaymentResultEventBus.sharedResultFlow.onEach { isSuccess ->
                    cont.resume(if (isSuccess == true) PaymentResult.SUCCESS else PaymentResult.CANCELED)
                    cancel()
                }.launchIn(this)
            }

            // This is launched after the listener, in this call's own scope on Main. It only opens
            // the payment page; the outcome comes back through the bus.
            launch(Dispatchers.Main) {
                val paymentProvider = BundlePaymentManager.PaymentProvider.Thedex
                planDetailsNavigator.navigateToPayment(
                    paymentUrl = response.payUrl,
                    paymentId = response.paymentId,
                    successUrl = response.successUrl,
                    failUrl = null,
                    paymentProvider = paymentProvider
                )
            }
        }.also {
            // After the bus resumes the call, the paymentId from the response is attached to the
            // returned result.
            it.setMerchantPaymentId(response.paymentId)
        }
    }
}
