/*
 * Runs a bundle purchase or top-up through one of five injected payment managers and turns the
 * outcome into a BuyBundleOperationResult for the caller. buyOrTopUpAndPaymentCheck picks the
 * manager, logs the start event and hands the PaymentResult to handlePaymentResult. On success,
 * captureBundle polls for the new profile, logs purchase and payment events, and stores the
 * profile and refreshes coupons on appScope. Every failure path ends in logPurchaseError, which
 * reports to both analytics and ServerLogger.
 */
package com.velrato.feature_buy_mobile_data.plan_details.domain

import androidx.activity.ComponentActivity
import com.velrato.core_network.domain.ServerLogger
import com.velrato.ecommpay.PaymentResult
import com.velrato.ecommpay.toStatusString
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.RefreshCouponsUseCase
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_profile.domain.EsimGoProfile
import com.velrato.rep_profile.domain.MtxProfile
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

class BuyBundleUseCase @Inject constructor(
   @Named private val ecommPayPaymentManager: BundlePaymentManager,
   @Named private val thedexPaymentManager: BundlePaymentManager,
   @Named private val webpayPaymentManager: BundlePaymentManager,
   @Named private val binancePaymentManager: BundlePaymentManager,
   @Named private val payPalBundlePaymentManager: BundlePaymentManager,
   private val profilesRepository: UserProfilesRepository,
   private val userProfilesNetworkService: UserProfilesNetworkService,
   private val analyticsManager: AnalyticsManager,
   private val setHasActiveBuyingUseCase: SetHasActiveBuyingUseCase,
   private val refreshCouponsUseCase: RefreshCouponsUseCase,
   private val appScope: CoroutineScope,
   private val getUserStatusUseCase: GetUserStatusUseCase,
) {
   /**
    * The success case carries the profile, which is null when polling never returned one. The
    * other cases carry Nothing, so each can be returned where BuyBundleOperationResult<Unit> is
    * expected.
    */
   sealed class BuyBundleOperationResult<out T> {
      class ResultSuccess(val profile: Profile?) : BuyBundleOperationResult<Unit>()
      class ResultError(val message: String?) : BuyBundleOperationResult<Nothing>()
      data object ResultNetworkError : BuyBundleOperationResult<Nothing>()
      data object ErrorFailed : BuyBundleOperationResult<Nothing>()
      data object ErrorCanceled : BuyBundleOperationResult<Nothing>()
      data object ResultInProgress : BuyBundleOperationResult<Nothing>()

      companion object {
         /**
          * An IOException becomes ResultNetworkError. Any other exception becomes a ResultError
          * with no message.
          */
         fun fromException(e: Exception): BuyBundleOperationResult<Nothing> =
            if (e is IOException) ResultNetworkError else ResultError(null)
      }
   }

   /**
    * A profileId above zero marks a top-up of that existing profile; zero or below means a new
    * purchase. The topUp flag is passed on as the manager's activate argument.
    */
   suspend fun buyOrTopUpAndPaymentCheck(
      bundle: EsimBundle,
      profileId: Int,
      paymentProvider: BundlePaymentManager.PaymentProvider,
      discount: Coupon.Discount?,
      topUp: Boolean,
      activity: ComponentActivity?,
      activated: Boolean,
   ): BuyBundleOperationResult<Unit> {
      // The when is exhaustive over the enum, so adding a provider to PaymentProvider needs a
      // branch here.
      val paymentProviderInstance = when (paymentProvider) {
         BundlePaymentManager.PaymentProvider.EcommPay -> ecommPayPaymentManager
         BundlePaymentManager.PaymentProvider.Thedex -> thedexPaymentManager
         BundlePaymentManager.PaymentProvider.Webpay -> webpayPaymentManager
         BundlePaymentManager.PaymentProvider.Binance -> binancePaymentManager
         BundlePaymentManager.PaymentProvider.PayPal -> payPalBundlePaymentManager
      }
      // These parameters are built before the try block, so an exception thrown while reading the
      // profiles repository reaches the caller instead of becoming a result.
      val analyticsParams = buildAnalyticsParams(bundle, paymentProvider, profileId > 0, getProfilePrice(profileId), getProfileBalanceRemain(profileId))
      return try {
         analyticsManager.logEvent("plan_purchase_initiated", analyticsParams)
         handlePaymentResult(
            paymentProviderInstance.pay(
               paymentCode = bundle.paymentCode,
               isTopUp = profileId > 0,
               couponCode = discount?.id,
               activate = topUp,
               activity = activity
            ), bundle, paymentProvider, activated, profileId
         )
      } catch (e: CancellationException) {
         throw e
      } catch (e: Exception) {
         Timber.d(e)
         // When the exception has no message, the class name is appended, for example
         // "unknown_exceptionIllegalStateException".
         logPurchaseError(
            e.message ?: ("unknown_exception" + e::class.java.simpleName),
            analyticsParams
         )
         when (e) {
            is HttpException -> {
               // A 422 response triggers a coupon refresh on appScope. The refresh runs without
               // blocking, so the error result is returned at once.
               if (e.code() == 422) {
                  appScope.launch { refreshCouponsUseCase.updateCoupons() }
               }
               // The server's error body is read as JSON and its "message" field is used.
               // optString yields an empty string when that field is absent.
               BuyBundleOperationResult.ResultError(
                  e.response()?.errorBody()?.string()?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
               )
            }

            else -> BuyBundleOperationResult.fromException(e)
         }
      }
   }

   private suspend fun captureBundle(
      captureId: String,
      bundle: EsimBundle,
      provider: BundlePaymentManager.PaymentProvider,
      analyticsParams: Map<String, AnalyticsValue>,
      activated: Boolean,
   ): BuyBundleOperationResult<Unit> {
      return try {
         var newProfile: Profile? = null
         // Polling trace when every fetch returns null: the first fetch runs, then attempts goes 3
         // to 2 and 2 to 1, each after a 5-second wait and followed by a fetch, then 1 to 0 with a
         // final wait and no fetch. That is three fetches and 15 seconds of waiting.
         var attempts = 3
         newProfile = userProfilesNetworkService.fetchProfile(captureId)
         while (newProfile == null && attempts > 0) {
            attempts--
            delay(5000L)
            if (attempts > 0) {
               newProfile = userProfilesNetworkService.fetchProfile(captureId)
            }
         }

         var newProfileForRepository = newProfile

         // "ready" means the profile arrived during polling, and "processing" means it did not.
         // The success event is logged in both cases.
         val esimState = if (newProfile != null) "ready" else "processing"
         analyticsManager.logPurchaseEvent("plan_purchase_success", analyticsParams + Pair("esimState", AnalyticsValue.StringVal(esimState)) + Pair("user_authorized", AnalyticsValue.BooleanVal(getUserStatusUseCase.userRepository.isAuthorized)), bundle.price, bundle.currency)
         // Two providers count as crypto payments; every other provider is logged as a card
         // payment.
         analyticsManager.logPurchase(if (provider == BundlePaymentManager.PaymentProvider.Thedex || provider == BundlePaymentManager.PaymentProvider.Binance) "data_payment_crypto" else "data_payment_card",
            mapOf("revenue" to AnalyticsValue.StringVal(bundle.price.toString()), "currency" to AnalyticsValue.StringVal(bundle.currency)),
            price = bundle.price, currency = bundle.currency
         )
         // This block runs on appScope, so it outlives the caller and may finish after
         // ResultSuccess has been returned.
         appScope.launch {
            // The profile is stored as fetched, activated or not: this Profile type carries no SIM
            // ICCID to clear (its icc is the profile's own id).
            newProfileForRepository?.let { capturedProfile ->
               profilesRepository.addProfile(capturedProfile)
            }
            refreshCouponsUseCase.updateCoupons()
         }
         // This flag is set synchronously, before the result is returned and regardless of whether
         // a profile was found.
         setHasActiveBuyingUseCase.preferencesRepository.markMdBoughtAfterRelease()
         BuyBundleOperationResult.ResultSuccess(newProfile)
      } catch (e: CancellationException) {
         throw e
      } catch (e: Exception) {
         // Any exception during polling or logging is tagged "complete_purchase_error" and mapped
         // to ErrorFailed.
         logPurchaseError(e.message, analyticsParams + Pair("error", AnalyticsValue.StringVal("complete_purchase_error")))
         BuyBundleOperationResult.ErrorFailed
      }
   }

   /**
    * Returns the stored profile's balance, or null when no profile has this id, as for a new
    * purchase.
    */
   private fun getProfilePrice(profileId: Int) =
      profilesRepository.getProfiles().firstOrNull { it.data.id == profileId }?.data?.balance

   /**
    * Remaining data is mbTotal minus mbUsed, for example 5000 minus 1200 gives 3800. Profile types
    * other than these two yield null.
    */
   private fun getProfileBalanceRemain(profileId: Int): Long? =
      when (val profile = profilesRepository.getProfiles().firstOrNull { it.data.id == profileId }) {
         is MtxProfile -> profile.mbTotal - profile.mbUsed
         is EsimGoProfile -> profile.mbTotal - profile.mbUsed
         else -> null
      }

   /**
    * linkedMapOf keeps the keys in insertion order. Null balance or remaining values are sent as
    * the literal string "null".
    */
   private fun buildAnalyticsParams(
      bundle: EsimBundle,
      paymentProvider: BundlePaymentManager.PaymentProvider,
      isTopUp: Boolean,
      balance: Double?,
      remains: Long?
   ): Map<String, AnalyticsValue> =
      linkedMapOf(
         "type" to AnalyticsValue.StringVal(bundle.bundleType.name),
         "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_PROFILE_PURCHASE")),
         "topup_plan" to AnalyticsValue.StringVal(isTopUp.toString()),
         "data" to AnalyticsValue.StringVal(bundle.dataAmount.toString()),
         "data_remain" to AnalyticsValue.StringVal(remains?.toString() ?: "null"),
         "balance_remain" to AnalyticsValue.StringVal(balance?.toString() ?: "null"),
         "validity" to AnalyticsValue.StringVal(bundle.duration.toString()),
         "bundle" to AnalyticsValue.StringVal(bundle.name),
         "price" to AnalyticsValue.StringVal(bundle.price.toString()),
         "currency" to AnalyticsValue.StringVal(bundle.currency),
         "provider_type" to AnalyticsValue.StringVal(bundle.providerType),
         "payment_type" to AnalyticsValue.StringVal(paymentProvider.code),
         "plan_type" to AnalyticsValue.StringVal("one-time")
      )

   internal suspend fun handlePaymentResult(
      result: PaymentResult,
      bundle: EsimBundle,
      provider: BundlePaymentManager.PaymentProvider,
      activated: Boolean,
      profileId: Int,
   ): BuyBundleOperationResult<Unit> {
      // The parameters are rebuilt from the repository here rather than passed in from the caller.
      val analyticsParams = buildAnalyticsParams(bundle, provider, profileId > 0, getProfilePrice(profileId), getProfileBalanceRemain(profileId))
      // PaymentResult ordinals: 0 success, 1 cancelled, 2 and 3 failed, 4 in progress
      return when (result.ordinal) {
         // paymentId is used as the capture id when fetching the newly created profile.
         0 -> captureBundle(result.payload.orEmpty(), bundle, provider, analyticsParams, activated)
         1 -> {
            analyticsManager.logEvent("plan_purchase_cancel", analyticsParams + Pair("error", AnalyticsValue.StringVal(result.toStatusString())))
            BuyBundleOperationResult.ErrorCanceled
         }

         2, 3 -> {
            logPurchaseError(result.toStatusString(), analyticsParams)
            BuyBundleOperationResult.ErrorFailed
         }

         // An in-progress payment is returned without logging any event.
         4 -> BuyBundleOperationResult.ResultInProgress
         else -> throw NoWhenBranchMatchedException()
      }
   }

   /**
    * A null message is reported to the server log as "unknown". The analytics event receives only
    * the parameters, not the message.
    */
   private fun logPurchaseError(errorMsg: String?, analyticsParams: Map<String, AnalyticsValue>) {
      analyticsManager.logEvent("plan_purchase_error", analyticsParams)
      ServerLogger.logEventWithParams("plan_purchase_error", mapOf("error" to (errorMsg ?: "unknown")))
   }

   companion object {
      const val placeholderIndex = 0
   }
}
