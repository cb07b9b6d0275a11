package app.repository2

import app.model3.Result2
import app.pay.SuspendAction
import app.payment3.Checkout
import app.payment3.CheckoutStart
import app.payment3.Failure
import app.payment3.PaymentOutcome
import app.payment3.PaymentRetryConfigEntry
import app.payment3.PurchaseRequest
import app.payment3.Store
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.core.payment.internal.data.gateway.RoutedGateway
import com.velrato.core_network.data.entity.ApiResult
import subscriptions.remote.ReceiptApi

/**
 * The payment repository: starts routed checkouts through the backend's payment routes (RoutedGateway), reports
 * Google Pay readiness, the remote config's payment retry settings and whether the backend counts a payment as paid.
 * Play Store purchases are not charged here (the billing repository does them), so only routed methods apply.
 */
internal class PaymentStateRepositoryImpl(
    private val gateway: RoutedGateway,
    private val googlePay: SuspendAction,
    private val paymentStatus: ReceiptApi,
    private val remoteConfig: EsimRemoteConfigRepo
) : StateRepository {

    override val store: PaymentRetryConfigEntry
        get() = remoteConfig.paymentRetryConfig()

    override suspend fun isReady(): Boolean = googlePay.isAvailable()

    override suspend fun fetchUser(paymentId: String): Result2<Boolean> =
        when (val result = paymentStatus.isPaymentPaid(paymentId)) {
            is ApiResult.Success -> Result2.Success(result.data)
            is ApiResult.ApiError -> Result2.Failure(result.message)
            is ApiResult.NetworkError -> Result2.NetworkFailure
            is ApiResult.UnknownError -> Result2.Failure(result.exception.message)
        }

    override fun canApply(method: Store, purpose: PurchaseRequest): Boolean = method is Store.Routed

    override suspend fun loadState(method: Store, purpose: PurchaseRequest): CheckoutStart =
        when (val result = gateway.start(method, purpose)) {
            is ApiResult.Success -> CheckoutStart.Started(result.data)
            is ApiResult.ApiError -> CheckoutStart.Failed(Failure.ApiError(result.message))
            is ApiResult.NetworkError -> CheckoutStart.Failed(Failure.NetworkError)
            is ApiResult.UnknownError -> CheckoutStart.Failed(Failure.Provider(result.exception.message))
        }

    /**
     * The provider reported the checkout paid; the backend applies the purchase on its side, so the change is the
     * checkout's payment, named by its id (callers then confirm it or look up what it bought).
     */
    override suspend fun applyChange(
        method: Store,
        purpose: PurchaseRequest,
        checkout: Checkout,
        outcome: PaymentOutcome.Succeeded
    ): Result2<String> = checkout.paymentId?.let { Result2.Success(it) } ?: Result2.Failure("Checkout has no payment id")
}
