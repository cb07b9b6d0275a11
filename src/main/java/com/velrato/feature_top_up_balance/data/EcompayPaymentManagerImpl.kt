/*
 * Runs a card or Google Pay top-up through the Ecommpay payment screen and reports its outcome to
 * analytics and the backend. topUpBalance builds a PaymentInfo, gets a server signature for it and
 * collects checkout details. It then opens EcompayResultActivity and suspends until
 * EcommPayPaymentResultEventBus emits a result. sendSuccessToServer is a separate call that
 * confirms a finished payment by its id. Both paths share the two private builders, so success and
 * error analytics events carry the same price, currency, source and payment_type keys.
 */
package com.velrato.feature_top_up_balance.data

import android.content.Context
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.SpEcompaySignatureBody
import com.velrato.core_network.data.body.SpEcompaySuccessBody
import com.velrato.core_network.domain.ServerLogger
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.core_resources.formatDecimal
import com.velrato.ecommpay.EcommPayPaymentResultEventBus
import com.velrato.ecommpay.EcommpayConfig
import com.velrato.ecommpay.EcompayResultActivity
import com.velrato.ecommpay.PaymentResult
import com.velrato.ecommpay.toStatusString
import com.velrato.ecommpay.data.UserPaymentInfo
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_top_up_balance.domain.PaymentManager
import com.velrato.rep_user.domain.GetUserCheckoutDataUseCase
import com.velrato.rep_user.domain.UserRepository
import com.renbero.msdk.core.domain.entities.PaymentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToLong
import timber.log.Timber
import java.util.Locale
import java.util.UUID

internal class EcompayPaymentManagerImpl(
    private val userRepository: UserRepository,
    private val esimApiService: EsimApiService,
    private val analyticsManager: AnalyticsManager,
    private val appContext: Context,
    private val getUserCheckoutData: GetUserCheckoutDataUseCase,
    private val appScope: CoroutineScope,
    private val resourceProvider: ResourceProvider
) : PaymentManager {

    companion object {}

    /**
     * Exceptions from the confirmation call are caught here and not rethrown. The failure is
     * recorded twice: as a topup_error analytics event with the purchase parameters, and through
     * ServerLogger.
     */
    override suspend fun startPayment(amountUsd: Double, paymentId: String) {
        try {
            esimApiService.sendSpEcompaySuccess(SpEcompaySuccessBody(paymentId))
        } catch (e: Exception) {
            Timber.d(e)
            analyticsManager.logEvent("topup_error", buildMap {
                putAll(buildErrorParams("error", "complete_purchase_error", paymentId))
                putAll(buildPurchaseParams(amountUsd))
            })

            // A message-less exception is reported by its class name, so the server log always
            // receives some error text.
            val errorTitle = e.message ?: "unknown_exception${e.javaClass.simpleName}"
            ServerLogger.logEventWithParams("topup_error", mapOf("error" to errorTitle))
        }
    }

    /**
     * The whole flow runs on Dispatchers.IO, and a missing signature makes it throw before any
     * payment screen opens.
     */
    override suspend fun executePayment(amountUsd: Double, isNative: Boolean): PaymentResult = withContext(Dispatchers.IO) {
        val purchaseParams = buildPurchaseParams(amountUsd)
        analyticsManager.logEvent("topup_purchase_initiated", purchaseParams)

        val customerId = formatDecimal(amountUsd)

        // The amount is sent in cents, rounded: 9.99 USD becomes 100 * 9.99 ≈ 998.9999, rounded to
        // 999. For an en-US default locale, countryCode becomes "EN" and region "us". A fresh
        // random UUID is used as merchantPaymentId on every call.
        val paymentInfo = PaymentInfo(
            projectId = EcommpayConfig.projectId,
            paymentId = UUID.randomUUID().toString(),
            paymentAmount = (100 * amountUsd).roundToLong(),
            paymentCurrency = "USD",
            paymentDescription = customerId,
            customerId = userRepository.userId,
            languageCode = Locale.getDefault().language.uppercase(Locale.getDefault()),
            regionCode = Locale.getDefault().country.lowercase(Locale.getDefault()),
            hideSavedWallets = false,
            forcePaymentMethod = if (isNative) "google_pay_host" else "card"
        )

        // The server signs exactly the parameter string from getParamsForSignature(), so
        // paymentInfo must not change after this request except for setting the signature.
        val signatureResponse = esimApiService.getSpEcompaySignature(
            SpEcompaySignatureBody(
                paymentInfo.getParamsForSignature(),
                amountUsd,
                null,
                true
            )
        )

        // Either a missing response payload or a missing signature inside it aborts the top-up
        // with an exception that propagates to the caller.
        val signatureInfo = signatureResponse.data ?: throw Exception(signatureResponse.message ?: "")
        val signature = signatureInfo.data ?: throw Exception("data is null")

        paymentInfo.signature = signature

        // The user's stored name, email, country and address are handed to the payment screen as
        // UserPaymentInfo.
        val checkoutData = getUserCheckoutData.userCheckoutRepository.getCheckoutData().run {
            UserPaymentInfo(firstName, lastName, email, countryIsoCode, city, address, zipCode)
        }

        // The suspension ends only when the event bus emits, so the caller waits for as long as
        // the payment screen stays unresolved.
        return@withContext suspendCoroutine { cont ->
            appScope.launch(Dispatchers.Main) {
                EcommPayPaymentResultEventBus.resultEvents.onEach { result ->
                    when (result) {
                        // Success is logged both as a purchase event and as a vn_payment_card
                        // revenue event, each with the amount in USD.
                        PaymentResult.SUCCESS -> {
                            analyticsManager.logPurchaseEvent(
                                "topup_success", purchaseParams,
                                amountUsd, "USD"
                            )
                            analyticsManager.logPurchase(
                                "vn_payment_card", mapOf(
                                    "revenue" to AnalyticsValue.StringVal(
                                        amountUsd.toString()
                                    ),
                                    "currency" to AnalyticsValue.StringVal("USD"),
                                ), amountUsd, "USD"
                            )
                        }
                        // A cancellation is returned to the caller without any analytics event.
                        PaymentResult.CANCELED -> {}
                        else -> {
                            analyticsManager.logEvent("topup_error", buildMap {
                                putAll(
                                    buildErrorParams(
                                        result.toStatusString(),
                                        result.errorMessage,
                                        paymentInfo.paymentId
                                    )
                                )
                                putAll(purchaseParams)
                            })
                        }
                    }
                    // Only the first emitted result resumes the continuation; the cancel that
                    // follows ends this collector.
                    cont.resume(result)
                    // Stop listening once the first result has been delivered
                    cancel()
                }.launchIn(this)

            }
            // The payment screen is opened from the application context while the collector runs
            // on appScope. The returned result then gets the payment id through setPaymentId.
            EcompayResultActivity.launch(appContext, paymentInfo, checkoutData, null)
        }.apply { setMerchantPaymentId(paymentInfo.paymentId) }
    }

    /**
     * Shared by the initiated, success and error events so that all of them carry the same four
     * keys.
     */
    private fun buildPurchaseParams(amount: Double) = mapOf(
        "price" to AnalyticsValue.StringVal(amount.toString()),
        "currency" to AnalyticsValue.StringVal("USD"),
        "source" to AnalyticsValue.StringVal(analyticsManager.getSource(
            "SOURCE_KEY_TOP_UP"
        )),
        "payment_type" to AnalyticsValue.StringVal(
            "ecommpay"
        ),
    )

    /**
     * The returned map always contains the error and payment_id keys, and callers merge it into
     * the purchase parameters.
     */
    private fun buildErrorParams(paramError: String, paramErrorName: String?, paymentId: String) = mutableMapOf(
        "error" to AnalyticsValue.StringVal(paramError),
        "payment_id" to AnalyticsValue.StringVal(paymentId),
    ).apply {
        paramErrorName?.let { put("error_message", AnalyticsValue.StringVal(it)) }
    }
}
