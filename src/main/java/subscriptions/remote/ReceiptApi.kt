package subscriptions.remote

import com.velrato.core_network.data.entity.ApiResult

/** The payment status call (implemented by core PaymentStatusRemoteDataSourceImpl). */
interface ReceiptApi {
    /** Whether the payment with this id is paid; failures come back as ApiResult errors. */
    suspend fun isPaymentPaid(paymentId: String): ApiResult<Boolean>
}
