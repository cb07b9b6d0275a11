package com.velrato.core.domain.usecase.purchase

import app.payment3.CheckoutResult
import app.payment3.Failure
import app.payment3.PaymentResult
import app.payment3.PurchaseRequest
import app.payment3.Store
import app.repository2.AccountRepository
import app.repository2.PhoneRepository
import app.usecase.UseCase
import app.user.ClearPreferencesUseCase
import com.velrato.core.domain.usecase.payment.ProcessPaymentUseCase
import com.velrato.core.domain.usecase.profile.CheckBundlePurchasedUseCase
import com.velrato.core.domain.usecase.profile.GetProfilesUseCase
import com.velrato.core.domain.usecase.user.RefreshUserDataUseCase
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import com.velrato.core.domain.entry.PurchaseSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.Logger2
import kotlinx.coroutines.launch

/**
 * Orchestrates bundle purchase flow.
 * Combines payment processing with bundle activation.
 * Takes payment method and purpose as parameters, returns success/error.
 */
class PurchaseBundleUseCase(
	private val processPayment: ProcessPaymentUseCase,
	private val checkBundlePurchased: CheckBundlePurchasedUseCase,
	private val profilesRepository: AccountRepository,
	private val secondPhonesRepository: PhoneRepository,
	private val getProfiles: GetProfilesUseCase,
	private val refreshUserData: RefreshUserDataUseCase,
	private val refreshUserFullData: RefreshUserFullDataUseCase,
	private val setHasActiveBuying: ClearPreferencesUseCase,
	private val appScope: CoroutineScope
) : UseCase<PurchaseBundleUseCase.Params, CheckoutResult> {

	data class Params(
		val method: Store,
		val purpose: PurchaseRequest,
		val markAsReactivated: Boolean,
		val expectsBonus: Boolean
	)

	override suspend fun invoke(params: Params): CheckoutResult {
		// 1. Snapshot the ids of the current bonus second-phone numbers.
		val existingIds = getSelectedNumbers(secondPhonesRepository)

		// 2. Process payment via provider
		val paymentId = when (val paymentResult = processPayment(ProcessPaymentUseCase.Params(
			method = params.method,
			purpose = params.purpose
		))) {
			is PaymentResult.Succeeded -> paymentResult.paymentId
			is PaymentResult.Cancelled -> return CheckoutResult.Cancelled
			is PaymentResult.Declined -> return CheckoutResult.Error(null)
			is PaymentResult.Failed -> return when (val reason = paymentResult.reason) {
				Failure.NetworkError -> CheckoutResult.NetworkError
				Failure.MethodUnavailable -> CheckoutResult.MethodUnavailable
				is Failure.ApiError -> CheckoutResult.Error(reason.message)
				else -> CheckoutResult.Error(null)
			}
		}

		// 3. After payment, fetch the freshly created profile using the payment_id.
		//    Retry 3 × 5s.
		val createdProfile = pollUntilFound(maxAttempts = 3, delayMs = 5_000L) {
			// The profile may not exist right after payment, so it is polled: 3 attempts with 5s
			// gaps wait at most 10s. If all attempts miss, createdProfile is null and checkout
			// still reports success.
			checkBundlePurchased(paymentId)
		}

		when (params.purpose) {
			is PurchaseRequest.BundlePurchase, is PurchaseRequest.BundleTopUp -> {
				// Launched in appScope so the store update outlives this call and the result does
				// not wait for it. markAsReactivated saves the profile with purchaseSource NEW.
				createdProfile?.let { profile ->
					appScope.launch {
						profilesRepository.addProfileToCache(
							if (params.markAsReactivated) profile.withCustomName(null, PurchaseSource.NEW) else profile
						)
					}
				}
				// Background work; the checkout result does not wait for it.
				appScope.launch {
					try {
						val refresh: suspend () -> Unit = { refreshUserFullData.refreshUserPhoneData() }
						if (params.expectsBonus) {
							// At most 6 attempts, 5 seconds apart, waiting for a bonus number outside
							// the ones held before the payment.
							refreshUntilNewBonusNumber(
								existingIds = existingIds,
								maxAttempts = 6,
								delayMs = 5_000L,
								refreshFromServer = refresh,
								currentNumbers = { getSelectedNumbers(secondPhonesRepository) }
							)
						} else {
							refresh()
						}
					} catch (e: CancellationException) {
						// Cancellation is rethrown; other errors are only logged and never fail
						// the purchase.
						throw e
					} catch (e: Exception) {
						Logger2.d(e)
					}
				}
			}
			is PurchaseRequest.BundleSubscribe -> {
				// Store the created profile, then refresh the user data.
				createdProfile?.let { profilesRepository.addProfileToCache(it) }
				// Subscribe awaits the store and the refresh before returning, unlike purchase and
				// top-up.
				refreshUserData(Unit)
			}
			is PurchaseRequest.BundleRenew -> {
				// Reload the profiles list, then refresh the user data.
				getProfiles.loadProfiles()
				refreshUserData(Unit)
			}
			is PurchaseRequest.BalanceTopUp -> { /* no bundle state change */ }
		}
		/**
		 * This is reached only after a successful payment. The early returns for cancelled,
		 * declined and failed payments skip it.
		 */
		setHasActiveBuying.preferencesRepository.markMdBoughtAfterRelease()
		/**
		 * The profile is null when polling found nothing.
		 */
		return CheckoutResult.Success(createdProfile)
	}

}
