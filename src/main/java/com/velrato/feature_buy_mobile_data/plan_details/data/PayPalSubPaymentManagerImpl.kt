/*
 * Sets up a PayPal subscription for a plan, or renews one, and maps the outcome to a
 * PaymentResult. When an activity is given, it gets a vault setup token from the backend, opens
 * PayPal's agreement approval page in the browser, logs analytics events and stores the returned
 * auth state on the client, then returns IN_PROGRESS. When there is no activity, there is no
 * browser step: the subscribe or renew use case is called directly, but only if the cached user
 * data shows PayPal enabled. In both paths the use cases' OperationResult is mapped to SUCCESS or
 * FAILED.
 */
package com.velrato.feature_buy_mobile_data.plan_details.data

import androidx.activity.ComponentActivity
import com.velrato.ecommpay.PaymentResult
import com.velrato.feature_buy_mobile_data.plan_details.domain.SubscribeBundlePaymentManager
import com.velrato.feature_payment.PayPalConfig
import com.velrato.feature_payment.domain.PayPalFlowTracker
import com.velrato.feature_payment.domain.PayPalNetworkService
import com.velrato.feature_payment.domain.usecases.PayPalRenewProfileUseCase
import com.velrato.feature_payment.domain.usecases.PayPalSubscribeProfileUseCase
import com.velrato.feature_payment.domain.usecases.PayPalVaultSetupTokenUseCase
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_user.domain.GetUserDataUseCase
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.paypalwebpayments.PayPalPresentAuthChallengeResult
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import com.paypal.android.paypalwebpayments.PayPalWebVaultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayPalSubPaymentManagerImpl(
    private val getUserDataUseCase: GetUserDataUseCase,
    private val payPalVaultSetupTokenUseCase: PayPalVaultSetupTokenUseCase,
    private val payPalSubscribeProfileUseCase: PayPalSubscribeProfileUseCase,
    private val payPalRenewProfileUseCase: PayPalRenewProfileUseCase
) : SubscribeBundlePaymentManager {

    override suspend fun subscribe(
        planCode: String,
        renewPrevNetwork: Int?,
        countryCode: String?,
        activity: ComponentActivity?,
        autostarted: Boolean
    ): PaymentResult {
        return withContext(Dispatchers.IO) {
            // A null cache or a null field counts as disabled, because the check compares against
            // true.
            val act = activity ?: run {
                val userData = getUserDataUseCase.userRepository.userData
                if (userData?.paymentMethods?.paypal?.hasPaymentToken != true) return@withContext PaymentResult.FAILED.apply { errorMessage = "No attached activity" }

                // A non-null renewPrevNetwork selects renewal and planCode is ignored. For
                // example, renewPrevNetwork = 12 calls payPalRenewProfileUseCase.renewProfile(12, countryCode),
                // while null subscribes to planCode. A success carries the use case data in
                // SUCCESS.
                return@withContext when (val result = renewPrevNetwork?.let { payPalRenewProfileUseCase.renewProfile(it, countryCode) } ?: payPalSubscribeProfileUseCase.subscribeProfile(planCode, countryCode)) {
                    is OperationResult.ResultError -> PaymentResult.FAILED.apply { errorMessage = result.message }
                    OperationResult.ResultNetworkError -> PaymentResult.FAILED.apply { errorMessage = "Network Error" }
                    is OperationResult.ResultSuccess<*> -> PaymentResult.SUCCESS.apply { payload = result.data as String? }
                }
            }


            // Both arguments are the sub-md deep link, which is also the return URL given to the
            // client below.
            when (val result = payPalVaultSetupTokenUseCase.vaultSetupToken(
                "appesim://paypal-return/sub-md", "appesim://paypal-return/sub-md")) {
                is OperationResult.ResultError -> PaymentResult.FAILED.apply { errorMessage = result.message }
                // A network error returns FAILED, and no message is assigned here.
                OperationResult.ResultNetworkError -> return@withContext PaymentResult.FAILED
                is OperationResult.ResultSuccess<*> -> {
                    val config =
                        CoreConfig(PayPalConfig.payPalClientId, PayPalConfig.environment)
                    val payPalClient =
                        PayPalWebCheckoutClient(act, config, "appesim://paypal-return/sub-md")

                    // The client uses this setup token id for its analytics events and the
                    // approval page it opens.
                    val setupTokenId = (result.data as PayPalNetworkService.PayPalVaultSetupToken).vaultSetupToken
                    val request = PayPalWebVaultRequest(setupTokenId)

                    // Vault flow: the client opens the approval page in the browser and keeps the auth state
                    val browserResult = payPalClient.vault(act, request)

                    // The result has only the Failure and Success cases here, so this when always
                    // produces the return value.
                    return@withContext when (browserResult) {
                        is PayPalPresentAuthChallengeResult.Failure -> {
                            PaymentResult.FAILED.apply { errorMessage = browserResult.error.errorDescription }

                        }

                        is PayPalPresentAuthChallengeResult.Success -> {
                            // The flags get the same values as in the bundle purchase flow:
                            // purchase active and vault inactive.
                            PayPalFlowTracker.purchaseFlowActive = true
                            PayPalFlowTracker.vaultFlowActive = false
                            PaymentResult.IN_PROGRESS
                        }
                    }
                }
            }
        }
    }
}
