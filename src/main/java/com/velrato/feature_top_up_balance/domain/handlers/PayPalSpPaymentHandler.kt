/*
 * Runs a balance top-up through PayPal web checkout and reports how it ends. pay logs an analytics
 * event, asks the top-up use case for an order, then opens PayPal checkout for that order, and
 * reports early failures through the caller's callbacks. Later stages come through the shared
 * status manager, whose flow is collected on appScope for the handler's lifetime. An InProgress
 * status starts capture, and a successful capture pushes a Success status back into the same
 * manager, which triggers a payment check. Outcomes reach observers as PayPalEvent values on
 * events, and final outcomes reset the manager's status.
 */
package com.velrato.feature_top_up_balance.domain.handlers

import androidx.fragment.app.FragmentActivity
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.PayPalConfig
import com.velrato.feature_payment.domain.CheckPaymentStatusUseCase
import com.velrato.feature_payment.domain.PayPalFlowTracker
import com.velrato.feature_payment.domain.PayPalStatusPaymentManager
import com.velrato.feature_payment.domain.PaymentStatusChecker
import com.velrato.feature_payment.domain.usecases.PayPalCaptureUseCase
import com.velrato.feature_top_up_balance.R
import com.velrato.feature_top_up_balance.domain.PayPalTopUpUseCase
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.lib_android_base.domain.OperationResult
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.paypalwebpayments.PayPalPresentAuthChallengeResult
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PayPalSpPaymentHandler(
    private val analyticsManager: AnalyticsManager,
    private val paypalTopUpUseCase: PayPalTopUpUseCase,
    private val resProvider: ResourceProvider,
    private val payPalStatusPaymentManager: PayPalStatusPaymentManager,
    private val payPalCaptureUseCase: PayPalCaptureUseCase,
    private val checkPaymentStatusUseCase: CheckPaymentStatusUseCase,
    private val appScope: CoroutineScope
) {
    /**
     * InProgress means capture has started, Success carries a payment id that passed the payment
     * check, and Error carries a message ready for display.
     */
    sealed class PayPalEvent {
        data object InProgress : PayPalEvent()
        data class Success(val paymentId: String) : PayPalEvent()
        data class Error(val message: String) : PayPalEvent()
        object Cancelled : PayPalEvent()
    }

    /**
     * Uses the default MutableSharedFlow settings of no replay and no extra buffer, so emit
     * suspends until current subscribers take the value, and events emitted while nobody collects
     * are lost.
     */
    private val _events = MutableSharedFlow<PayPalEvent>()
    val events: SharedFlow<PayPalEvent> = _events.asSharedFlow()

    init {
        // Translate PayPal status changes into events for the UI
        appScope.launch {
            // collect handles each status fully before taking the next, so capture and the payment
            // check run inside this collector and hold it until they finish.
            payPalStatusPaymentManager.statusFlow.collect { status -> handleStatus(status) }
        }
    }

    private suspend fun handleStatus(status: PayPalStatusPaymentManager.PayPalStatus) {
        when (status) {
            is PayPalStatusPaymentManager.PayPalStatus.InProgress -> {
                _events.emit(PayPalEvent.InProgress)
                // When capture succeeds it calls updateStatus with Success, and this same
                // collector then routes that status to checkPaymentStatus, so InProgress leads to
                // Success in two steps through the manager.
                captureOrder(status.orderId)
            }

            is PayPalStatusPaymentManager.PayPalStatus.Success -> {
                checkPaymentStatus(status.paymentId)
            }

            is PayPalStatusPaymentManager.PayPalStatus.Error -> {
                _events.emit(PayPalEvent.Error("PayPal error"))
                // Error and Cancelled are final here, so the status is reset right after the event
                // is emitted.
                payPalStatusPaymentManager.resetStatus()
            }

            is PayPalStatusPaymentManager.PayPalStatus.Cancelled -> {
                _events.emit(PayPalEvent.Cancelled)
                payPalStatusPaymentManager.resetStatus()
            }

            is PayPalStatusPaymentManager.PayPalStatus.Idle -> Unit
        }
    }

    private suspend fun captureOrder(orderId: String) {
        // Only the success branch moves the flow forward; both error branches just emit an Error
        // event.
        when (val result = payPalCaptureUseCase.capture(orderId)) {
            is OperationResult.ResultSuccess -> {
                payPalStatusPaymentManager.updateStatus(
                    PayPalStatusPaymentManager.PayPalStatus.Success(result.data.merchantPaymentId)
                )
            }

            is OperationResult.ResultError -> {
                // Uses the server's message when there is one, and falls back to the generic
                // string when the message is null.
                _events.emit(PayPalEvent.Error(result.message ?: resProvider.getString(R.string.feature_top_up_balance_something_went_wrong)))
            }

            is OperationResult.ResultNetworkError -> {
                _events.emit(PayPalEvent.Error(resProvider.getString(R.string.feature_top_up_balance_unable_to_connect_to_payment_provider)))
            }
        }
    }

    private suspend fun checkPaymentStatus(paymentId: String) {
        // The check wraps the id as a SecondPhone product and returns a Boolean, where false
        // becomes a generic Error event.
        val isSuccess = checkPaymentStatusUseCase(PaymentStatusChecker.PaymentProduct.SecondPhone(paymentId))
        if (isSuccess) {
            _events.emit(PayPalEvent.Success(paymentId))
        } else {
            _events.emit(PayPalEvent.Error(resProvider.getString(R.string.feature_top_up_balance_something_went_wrong)))
        }
        // Resets the status after both outcomes, so a failed check also ends the flow.
        payPalStatusPaymentManager.resetStatus()
    }

    /**
     * In every errorCallback pair, the Boolean is true exactly when inApp has productDetails.
     * loadingCallback(true) is always answered by a false call on each branch.
     */
    fun pay(
        activity: FragmentActivity,
        inApp: ProductWithCurrency.InApp,
        scope: CoroutineScope,
        errorCallback: (error: Pair<String, Boolean>) -> Unit,
        loadingCallback: (Boolean) -> Unit,
        successCallback: () -> Unit
    ) {
        loadingCallback(true)
        analyticsManager.logEvent(
            "topup_click",
            mapOf(
                "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP")),
                "payment_type" to AnalyticsValue.StringVal("paypal"),
                "price" to AnalyticsValue.StringVal(inApp.priceWithDiscount.toString()),
                "product_id" to AnalyticsValue.StringVal(inApp.productDetails?.productId ?: "null"),
                "currency" to AnalyticsValue.StringVal(inApp.currency)
            )
        )
        scope.launch {
            // Requests the order for inApp.priceCoins, and the success data supplies the orderId
            // passed to checkout.
            when (val result = paypalTopUpUseCase.topUp(inApp.priceCoins)) {
                is OperationResult.ResultSuccess -> {
                    loadingCallback(false)
                    // The config and client are built fresh on every call from the static
                    // PayPalConfig values.
                    val config = CoreConfig(PayPalConfig.payPalClientId, PayPalConfig.environment)
                    val payPalWebCheckoutClient = PayPalWebCheckoutClient(activity, config, "exampleapp://paypal-return/sp")
                    val payPalWebCheckoutRequest = PayPalWebCheckoutRequest(result.data.orderId)

                    // Failure passes the error's description, together with the
                    // product flag, to errorCallback. Success returns no payment result to this
                    // method.
                    when (val result = payPalWebCheckoutClient.start(activity, payPalWebCheckoutRequest)) {
                        is PayPalPresentAuthChallengeResult.Failure -> {
                            loadingCallback(false)
                            errorCallback(result.error.errorDescription to (inApp.productDetails != null))
                        }
                        is PayPalPresentAuthChallengeResult.Success -> {
                            // Sets flags on the shared PayPalFlowTracker object to mark a purchase
                            // checkout as active and clear the vault flag. Any outcome this class
                            // handles after this point comes only through the status flow
                            // collected in init.
                            PayPalFlowTracker.purchaseFlowActive = true
                            PayPalFlowTracker.vaultFlowActive = false
                        }
                    }
                }
                is OperationResult.ResultError -> {
                    loadingCallback(false)
                    errorCallback(
                        Pair(
                            first = result.message ?: resProvider.getString(R.string.feature_top_up_balance_something_went_wrong),
                            second = inApp.productDetails != null
                        )
                    )
                }
                is OperationResult.ResultNetworkError -> {
                    // A network error always shows the connection message and never a
                    // server-supplied text.
                    loadingCallback(false)
                    errorCallback(
                        Pair(
                            first = resProvider.getString(R.string.feature_top_up_balance_unable_to_connect_to_payment_provider),
                            second = inApp.productDetails != null
                        )
                    )
                }
            }
        }
    }
}
