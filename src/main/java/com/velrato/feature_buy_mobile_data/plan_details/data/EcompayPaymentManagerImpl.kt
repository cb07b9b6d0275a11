/*
 * Starts an eSIM bundle purchase or top-up on the backend, then runs the resulting card or Google
 * Pay payment through the EcommPay payment screen and suspends until a result arrives. The backend
 * response supplies signed payment parameters and a signature, which become a PaymentInfo. The
 * user's stored checkout details are added as UserPaymentInfo. The coroutine then waits on the
 * shared EcommPayPaymentResultEventBus for the first event and returns it tagged with the payment
 * id.
 */
package com.velrato.feature_buy_mobile_data.plan_details.data

import android.content.Context
import androidx.activity.ComponentActivity
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.PurchaseBundleBody
import com.velrato.ecommpay.EcommPayPaymentResultEventBus
import com.velrato.ecommpay.EcompayResultActivity
import com.velrato.ecommpay.PaymentResult
import com.velrato.ecommpay.data.UserPaymentInfo
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_payment.data.createPaymentInfo
import com.velrato.rep_user.domain.GetUserCheckoutDataUseCase
import com.renbero.msdk.core.domain.entities.PaymentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EcompayPaymentManagerImpl(
    private val esimApiService: EsimApiService,
    private val appContext: Context,
    private val getUserCheckoutData: GetUserCheckoutDataUseCase,
    private val appScope: CoroutineScope,
) : BundlePaymentManager {

    /**
     * Runs on Dispatchers.IO and throws on a failed backend response or a missing signature, so
     * the payment screen only opens after both succeed.
     */
    override suspend fun pay(
        packageId: String,
        isTopUp: Boolean,
        iccId: String?,
        isGooglePay: Boolean,
        activity: ComponentActivity?,
    ): PaymentResult = withContext(Dispatchers.IO) {
        // Tells the backend which payment method the screen should force: google_pay_host when
        // isGooglePay is true, otherwise card.
        val forcePaymentMethod =
            if (isGooglePay) PurchaseBundleBody.ForcePaymentMethod.google_pay_host
            else PurchaseBundleBody.ForcePaymentMethod.card

        // Both endpoints get the same body. The language code is the default locale's language in
        // upper case, for example "en" becomes "EN".
        val response = if (!isTopUp) {
            esimApiService.purchaseBundleNew(
                PurchaseBundleBody(
                    paymentCode = packageId,
                    languageCode = Locale.getDefault().language.uppercase(Locale.getDefault()),
                    coupon = iccId,
                    forcePaymentMethod = forcePaymentMethod
                )
            )
        } else {
            esimApiService.topUpBundleNew(
                PurchaseBundleBody(
                    paymentCode = packageId,
                    languageCode = Locale.getDefault().language.uppercase(Locale.getDefault()),
                    coupon = iccId,
                    forcePaymentMethod = forcePaymentMethod
                )
            )
        }
        // With no data, the exception carries the server message, or the fixed fallback text if
        // there is no message.
        val result = response.data ?: throw Exception(response.message ?: "javaClass parse error")

        // create payment info
        val paymentInfo: PaymentInfo = createPaymentInfo(
            result.signedRequest.price,
            result.signedRequest.currency,
            result.signedRequest.projectId,
            result.signedRequest.paymentId,
            result.signedRequest.description,
            result.signedRequest.regionCode,
            result.signedRequest.userId.toString(),
            result.signedRequest.languageCode,
            result.signedRequest.forcePaymentMethod
        ).apply {
            // Without a signature from the backend, the purchase ends with
            // BundleProfileNotFoundException instead of opening the payment screen.
            signature = result.signature ?: throw BundlePaymentManager.BundleProfileNotFoundException()
        }

        // Maps the stored checkout profile field by field.
        val userPaymentInfo: UserPaymentInfo =
            getUserCheckoutData.userCheckoutRepository.getCheckoutData().let {
                UserPaymentInfo(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    countryIso = it.countryIsoCode,
                    city = it.city,
                    address = it.address,
                    zip = it.zipCode
                )
            }

        // wait for the first result published by the payment screen, then stop listening
        suspendCoroutine<PaymentResult> { cont ->
            appScope.launch(Dispatchers.Main) {
                // The bus is shared, so whatever event it emits first after subscribing resumes
                // this purchase.
                EcommPayPaymentResultEventBus.resultEvents
                    .onEach { result ->
                        cont.resume(result)
                        // Cancelling after the first event stops collection, because resuming the
                        // same continuation a second time would throw IllegalStateException.
                        this@launch.cancel()
                    }.launchIn(this)
            }
            // The screen is started from the application context, and the payment id is copied
            // onto the result that comes back.
            EcompayResultActivity.launch(appContext, paymentInfo, userPaymentInfo, null)
        }.apply { setMerchantPaymentId(paymentInfo.paymentId) }
    }
}
