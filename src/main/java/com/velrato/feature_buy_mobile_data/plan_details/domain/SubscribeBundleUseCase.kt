/*
 * Runs a subscription purchase for an eSIM bundle and turns every outcome into a
 * SubscribeBundleOperationResult. subscribeAndPaymentCheck picks the payment manager for the
 * provider, logs the start of the purchase, waits for subscribe and passes its PaymentResult to
 * handlePaymentResult. On success, captureBundle polls the network for the new profile, logs the
 * purchase and payment events, updates local profiles and coupons, and marks the user as having an
 * active purchase. Exceptions are caught at two levels: captureBundle turns its own failures into
 * ErrorFailed, and the outer catch maps subscribe failures to network or server-message errors.
 */
package com.velrato.feature_buy_mobile_data.plan_details.domain

import androidx.activity.ComponentActivity
import com.velrato.core_network.domain.ServerLogger
import com.velrato.ecommpay.PaymentResult
import com.velrato.ecommpay.toStatusString
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager.PaymentProvider
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.RefreshCouponsUseCase
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_profile.domain.GetUserProfilesUseCase
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_profile.domain.UserProfilesNetworkService
import com.velrato.rep_profile.domain.UserProfilesRepository
import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.SetHasActiveBuyingUseCase
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Both payment managers are injected by name and are public, while the other collaborators stay
 * private; appScope runs work that must not hold up the returned result.
 */
class SubscribeBundleUseCase @Inject constructor(
    @Named(BundlePaymentManager.ECOMM_PAY)
    val ecommPaySubPaymentManager: SubscribeBundlePaymentManager,

    @Named(BundlePaymentManager.PAY_PAL)
    val payPalSubPaymentManager: SubscribeBundlePaymentManager,

    private val getUserProfilesUseCase: GetUserProfilesUseCase,
    private val profilesRepository: UserProfilesRepository,
    private val userProfilesNetworkService: UserProfilesNetworkService,
    private val setHasActiveBuyingUseCase: SetHasActiveBuyingUseCase,
    private val refreshCouponsUseCase: RefreshCouponsUseCase,
    private val analyticsManager: AnalyticsManager,
    private val appScope: CoroutineScope,
    private val getUserStatusUseCase: GetUserStatusUseCase
) {
    companion object {}

    /**
     * Success and in-progress are typed Unit and errors Nothing; because T is covariant, every
     * case fits the SubscribeBundleOperationResult<Unit> return type of the public method.
     */
    sealed class SubscribeBundleOperationResult<out T> {
        class ResultSuccess(val profile: Profile?) : SubscribeBundleOperationResult<Unit>()
        data object ResultInProgress : SubscribeBundleOperationResult<Unit>()
        class ResultError(val message: String?) : SubscribeBundleOperationResult<Nothing>()
        data object ErrorCanceled : SubscribeBundleOperationResult<Nothing>()
        data object ErrorFailed : SubscribeBundleOperationResult<Nothing>()
        data object ResultNetworkError : SubscribeBundleOperationResult<Nothing>()

        companion object {
            /**
             * For example, a dropped connection (IOException) gives ResultNetworkError, while any
             * other exception gives ResultError with no message.
             */
            fun fromException(e: Exception): SubscribeBundleOperationResult<Nothing> =
                //display no connection message
                if (e is IOException) ResultNetworkError else ResultError(null)
        }
    }

    /**
     * Every map shares the same keys: data_remain and balance_remain are always the literal text
     * "null", and plan_type is always "subscription". The map is built fresh on each call, so
     * callers may add keys without affecting other events.
     */
    private fun buildAnalytics(
        purchase: EsimBundle,
        paymentType: BundlePaymentManager.PaymentProvider,
        isTopup: Boolean
    ) = mutableMapOf<String, AnalyticsValue>(
        "type" to AnalyticsValue.StringVal(purchase.bundleType.name),
        "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_PROFILE_PURCHASE")),
        "topup_plan" to AnalyticsValue.StringVal(isTopup.toString()),
        "data" to AnalyticsValue.StringVal(purchase.dataAmount.toString()),
        "data_remain" to AnalyticsValue.StringVal("null"),
        "balance_remain" to AnalyticsValue.StringVal("null"),
        "validity" to AnalyticsValue.StringVal(purchase.duration.toString()),
        "bundle" to AnalyticsValue.StringVal(purchase.name),
        "price" to AnalyticsValue.StringVal(purchase.price.toString()),
        "currency" to AnalyticsValue.StringVal(purchase.currency),
        "provider_type" to AnalyticsValue.StringVal(purchase.providerType),
        "payment_type" to AnalyticsValue.StringVal(paymentType.code),
        "plan_type"  to AnalyticsValue.StringVal("subscription")
    )

    suspend fun subscribeAndPaymentCheck(
        bundle: EsimBundle,
        topUpAmount: Int?,
        type: PaymentProvider,
        coupon: Coupon.Discount?,
        checksPhoneNumber: Boolean,
        activity: ComponentActivity?
    ) : SubscribeBundleOperationResult<Unit> {
        // Only EcommPay and PayPal have a manager. The other providers throw before the try block,
        // so that exception reaches the caller instead of becoming a result.
        val paymentManager = when (type) {
            PaymentProvider.EcommPay -> ecommPaySubPaymentManager
            PaymentProvider.PayPal -> payPalSubPaymentManager
            PaymentProvider.Thedex -> throw IllegalArgumentException("SubscribeBundlePaymentManager not implemented")
            PaymentProvider.Webpay -> throw IllegalArgumentException("SubscribeBundlePaymentManager not implemented")
            PaymentProvider.Binance -> throw IllegalArgumentException("SubscribeBundlePaymentManager not implemented")
        }

        // A null topUpAmount counts as 0, so null or 0 means a new plan and 5 means a top-up.
        val isTopup = (topUpAmount ?: 0) > 0

        val map = buildAnalytics(bundle, type, isTopup)

        return try{
            // The initiated event is logged before subscribe runs, so every attempt records it,
            // even one that throws.
            analyticsManager.logEvent(
                "plan_purchase_initiated",
                map
            )

            handlePaymentResult(
                result = paymentManager.subscribe(
                    bundle.paymentCode,
                    topUpAmount,
                    coupon?.id,
                    activity,
                    checksPhoneNumber
                ),
                bundle,
                type,
                isTopup
            )
        }catch (e: CancellationException){
            throw e
        }catch (e: Exception){
            Timber.d(e)

            logPurchaseError(
                error = e.message,
                map = map
            )

            (e as? HttpException)?.let { httpException ->
                when(httpException.code()) {
                    // A 422 response triggers a coupon refresh in appScope, so the refresh
                    // continues after this method returns and does not delay the error result.
                    422 -> appScope.launch { refreshCouponsUseCase.updateCoupons() }
                }
            }
            // For HTTP errors, the message shown comes from the "message" field of the JSON error
            // body; if there is no body, the message is null.
            if (e is HttpException) {
                //message from response body
                val objectFromBody = e.response()?.errorBody()?.string()
                val json = objectFromBody?.let { runCatching { JSONObject(it) }.getOrNull() }
                val message = json?.optString("message")

                SubscribeBundleOperationResult.ResultError(message)
            } else {
                SubscribeBundleOperationResult.fromException(e)
            }
        }
    }

    /**
     * Each failure is sent to two places: the analytics event gets the full map, and the server
     * log gets only the error text, with "unknown" used when it is null.
     */
    private fun logPurchaseError(
        error: String?,
        map: Map<String, AnalyticsValue>
    ) {
        analyticsManager.logEvent(
            "plan_purchase_error",
            map
        )

        ServerLogger.logEventWithParams(
            "plan_purchase_error",
            mapOf(
                "error" to (error ?: "unknown")
            )
        )
    }

    private suspend fun captureBundle(
        result: String,
        purchase: EsimBundle,
        isTopup: Boolean,
        map: MutableMap<String, AnalyticsValue>
    ): SubscribeBundleOperationResult<Unit> = try{
        var profile: Profile? = null

        //the profile may not be ready right after the payment: up to 3 attempts, 5 s apart
        var i = 3
        // The loop stops as soon as a profile arrives or after the third fetch. For example, if
        // the profile arrives on the second fetch, there is one 5 s wait and esimState is "ready".
        while (i > 0 &&
            profile == null) {

            profile = userProfilesNetworkService.fetchProfile(result)
            i--

            if (profile == null) {
                delay(5000)
            }
        }
        //without a delivered profile the esim is still processing
        val esimState = if (profile != null) "ready" else "processing"

        // Adding to the map returns a new map, so the map passed in stays unchanged for the error
        // branch below.
        val mapNew = map + Pair("esimState", AnalyticsValue.StringVal(
            esimState
        ))

        //custom success event
        analyticsManager.logPurchaseEvent(
            "plan_purchase_success",
            mapNew + Pair("user_authorized", AnalyticsValue.BooleanVal(getUserStatusUseCase.userRepository.isAuthorized)),
            purchase.price,
            purchase.currency
        )

        //universal payment event
        analyticsManager.logPurchase(
            "data_payment_card",
            mapOf(
                "revenue" to AnalyticsValue.StringVal(
                    purchase.price.toString()
                ),
                "currency" to AnalyticsValue.StringVal(purchase.currency)
            ),
            purchase.price,
            purchase.currency
        )

        // A top-up reloads all profiles through the use case. A new plan adds the fetched profile
        // locally, and if no profile arrived, nothing is added.
        if(isTopup)
            getUserProfilesUseCase.getProfiles()
        else if (profile != null)
            profilesRepository.addProfile(profile)

        appScope.launch {
            refreshCouponsUseCase.updateCoupons()
        }

        // This runs on every successful capture, even when the profile is still processing and
        // ResultSuccess carries null.
        setHasActiveBuyingUseCase.preferencesRepository.markMdBoughtAfterRelease()

        SubscribeBundleOperationResult.ResultSuccess(profile)
    }catch (e: CancellationException){
        throw e
    }catch (e: Exception){
        // Any exception other than cancellation after payment, including from the profile fetch, ends up here, so a
        // successful payment can still produce ErrorFailed; the extra error key marks this case in
        // analytics.
        val mapNew = map + Pair("error", AnalyticsValue.StringVal("complete_purchase_error"))
        logPurchaseError(
            error = e.message,
            map = mapNew
        )

        SubscribeBundleOperationResult.ErrorFailed
    }

    private suspend fun handlePaymentResult(
        result: PaymentResult,
        purchase: EsimBundle,
        paymentType: PaymentProvider,
        isTopup: Boolean
    ): SubscribeBundleOperationResult<Unit> {
        // The map is rebuilt here instead of being passed in, so analyticsManager.getSource is
        // read a second time for the result events.
        val map = buildAnalytics(
            purchase,
            paymentType,
            isTopup
        )

        return when(result) {
            PaymentResult.SUCCESS -> {
                // The order id the payment result carries is the key used to fetch the new profile.
                captureBundle(
                    result = result.payload.orEmpty(),
                    purchase = purchase,
                    map = map,
                    isTopup = isTopup
                )
            }

            PaymentResult.CANCELED -> {
                // A cancel has its own analytics event and bypasses logPurchaseError, so it never
                // reaches the server log.
                analyticsManager.logEvent(
                    "plan_purchase_cancel",
                    map + Pair("error", AnalyticsValue.StringVal(result.toStatusString()))
                )

                SubscribeBundleOperationResult.ErrorCanceled
            }
            PaymentResult.FAILED -> {
                // FAILED and DECLINED are handled the same way: both log their status text as the
                // error and return ErrorFailed.
                logPurchaseError(result.toStatusString(), map)
                SubscribeBundleOperationResult.ErrorFailed
            }

            PaymentResult.DECLINED -> {
                logPurchaseError(result.toStatusString(), map)
                SubscribeBundleOperationResult.ErrorFailed
            }

            // A pending payment returns immediately without logging any event or capturing the
            // bundle.
            PaymentResult.PENDING ->
                SubscribeBundleOperationResult.ResultInProgress
        }
    }
}
