/*
 * Starts a recurring mobile-data bundle payment and waits for its result. The backend is first
 * asked for a signed payment request, either a new subscription or a renewal of an existing
 * top-up. The response is checked and turned into payment info, recurrence settings and the user's
 * checkout details. A separate payment screen is then launched, and the call suspends until that
 * screen publishes a PaymentResult on a shared event bus. That result is returned, tagged with the
 * payment id.
 */
package com.velrato.feature_buy_mobile_data.plan_details.data

import android.content.Context
import androidx.activity.ComponentActivity
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.PurchaseBundleBody
import com.velrato.core_network.data.body.TopUpBundleSubscriptionBody
import com.velrato.core_network.data.responses.PurchaseEcommpayJson
import com.velrato.ecommpay.EcommPayPaymentResultEventBus
import com.velrato.ecommpay.EcompayResultActivity
import com.velrato.ecommpay.PaymentResult
import com.velrato.ecommpay.data.UserPaymentInfo
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_buy_mobile_data.plan_details.domain.SubscribeBundlePaymentManager
import com.velrato.feature_payment.data.createPaymentInfo
import com.velrato.rep_user.domain.GetUserCheckoutDataUseCase
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * appScope is used to collect the event bus, so the collector does not depend on the caller's
 * scope.
 */
class EcompaySubPaymentManagerImpl(
    private val esimApiService: EsimApiService,
    private val appContext: Context,
    private val getUserCheckoutData: GetUserCheckoutDataUseCase,
    private val appScope: CoroutineScope,
) : SubscribeBundlePaymentManager {
    override suspend fun subscribe(
        bundleId: String,
        topUpId: Int?,
        email: String?,
        activity: ComponentActivity?,
        forceGooglePayMethod: Boolean
    ): PaymentResult {

        // All network and repository work here runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // When true, the request asks for google_pay_host; otherwise it asks for card.
            val forcePaymentMethod = if (forceGooglePayMethod) PurchaseBundleBody.ForcePaymentMethod.google_pay_host else PurchaseBundleBody.ForcePaymentMethod.card
            // A null topUpId means a new subscription; any other value renews the subscription
            // tied to that top-up.
            val repsponse = if (topUpId == null) {
                // The language is sent upper-cased; for example, a default locale language of "en"
                // is sent as "EN".
                esimApiService.subscribeBundle(PurchaseBundleBody(bundleId, Locale.getDefault().language.uppercase(Locale.getDefault()), email, forcePaymentMethod))
            } else {
                esimApiService.renewBundleSubscription(
                    TopUpBundleSubscriptionBody(
                        topUpId,
                        Locale.getDefault().language.uppercase(Locale.getDefault()),
                        email,
                        forcePaymentMethod,
                    )
                )
            }
            // If the payload is missing, the server's message becomes the exception text, with a
            // fixed fallback when that message is null too.
            val response = repsponse.data as PurchaseEcommpayJson? ?: throw Exception(repsponse.message ?: "javaClass parse error")

            // The userId is turned into a String through a template. A missing forcePaymentMethod
            // falls back to "card".
            val paymentInfo = createPaymentInfo(
                response.signedRequest.price,
                response.signedRequest.currency,
                response.signedRequest.projectId,
                response.signedRequest.paymentId,
                response.signedRequest.description,
                response.signedRequest.regionCode,
                "${response.signedRequest.userId}",
                response.signedRequest.languageCode,
                response.signedRequest.forcePaymentMethod ?: "card"
            ).apply {
                // A response without a signature ends the call with BundleProfileNotFoundException
                // before any screen is shown.
                signature = response.signature ?: throw BundlePaymentManager.BundleProfileNotFoundException()
            }

            // A subscription needs the recurring block. Without it the call fails with
            // BundleRecurrentInfoNotFoundException. Fields the response does not carry are passed
            // as null.
            val recurrentInfo = response.recurring?.let {
                RecurrentInfo(
                    it.register,
                    it.type,
                    null,
                    null,
                    null,
                    it.period,
                    it.interval,
                    it.time,
                    it.startDate,
                    it.scheduledPaymentId,
                    it.amount,
                    null
                )
            } ?: throw SubscribeBundlePaymentManager.BundleRecurrentInfoNotFoundException()

            // Billing details come from the stored checkout data, not from the email parameter.
            val userCheckoutData = getUserCheckoutData.userCheckoutRepository.getCheckoutData()
            val userInfo = UserPaymentInfo(
                userCheckoutData.firstName,
                userCheckoutData.lastName,
                userCheckoutData.email,
                userCheckoutData.countryIsoCode,
                userCheckoutData.city,
                userCheckoutData.address,
                userCheckoutData.zipCode
            )

            // Suspends until the payment screen posts its result on the event bus
            suspendCoroutine<PaymentResult> { continuation ->
                appScope.launch(Dispatchers.Main) {
                    EcommPayPaymentResultEventBus
                        .resultEvents
                        .onEach {
                            // Only the first result resumes the continuation, because cancel()
                            // then stops the collecting coroutine. A second resume of the same
                            // continuation would throw IllegalStateException.
                            continuation.resume(it)
                            cancel()
                        }
                        .launchIn(this)
                }

                // The screen is started from the application context, so it does not rely on the
                // activity argument.
                EcompayResultActivity.launch(appContext, paymentInfo, userInfo, recurrentInfo)
            }.apply {
                // The returned result is stamped with the paymentId that was sent to the payment
                // screen.
                setMerchantPaymentId(paymentInfo.paymentId)
            }
        }
    }
}
