package subscriptions.remote

import app.checkout.dto.CheckoutMethodsDto
import app.checkout.dto.CheckoutPaymentDto
import com.velrato.core_network.data.entity.ApiResult

/**
 * The checkout's remote calls (implemented by core CheckoutRemoteDataSourceImpl): the payment methods for a
 * purpose, and the start of each kind of payment; failures come back as ApiResult errors.
 */
interface SubscriptionApi {
    suspend fun renewProfile(planId: Int, productId: String, couponCode: String?): ApiResult<CheckoutPaymentDto>
    suspend fun purchaseProfile(planId: String, productId: String, couponCode: String?, crossSellId: String?, isComparisonSurface: Boolean): ApiResult<CheckoutPaymentDto>
    suspend fun topUpProfile(planId: String, productId: String, couponCode: String?): ApiResult<CheckoutPaymentDto>
    suspend fun fetchMethods(iccid: String, localTime: Double?): ApiResult<CheckoutMethodsDto>
    suspend fun topUpBalance(balance: Int, currency: String): ApiResult<CheckoutPaymentDto>
    suspend fun subscribeProfile(planId: String, productId: String, couponCode: String?, crossSellId: String?, isComparisonSurface: Boolean): ApiResult<CheckoutPaymentDto>
}
