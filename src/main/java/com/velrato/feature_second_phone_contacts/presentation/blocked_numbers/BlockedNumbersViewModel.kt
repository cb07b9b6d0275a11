/*
 * Loads the blocked numbers once when the view model is created, then handles back presses, row
 * clicks and unblock confirmations as MVI actions. A row click opens a confirmation popup under
 * the key "blocked_numbers_unblock" with the phone id as its payload, and the hosting fragment
 * observes that key. An unblock confirmation deletes the number and drops it from state.
 * Coroutines run with a handler that logs failures.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import blockednumbers.BlockedNumberUiState
import blockednumbers.BlockedNumbersUiState
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupTextArgs
import com.velrato.feature_second_phone_contacts.R
import com.velrato.feature_second_phone_contacts.domain.DeleteNumberFromBlacklistUseCase
import com.velrato.feature_second_phone_contacts.domain.GetBlockedNumbersUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger2

internal class BlockedNumbersViewModel(
	private val getBlockedNumbersUseCase: GetBlockedNumbersUseCase,
	private val deleteNumberFromBlacklistUseCase: DeleteNumberFromBlacklistUseCase,
	val navigator: RouteNavigator
) : MviViewModel<BlockedNumbersUiState, BlockedNumbersAction, Nothing>(BlockedNumbersUiState()) {
	/**
	 * Set on the first row click so that later clicks open no extra popup. This class never clears
	 * it; because it is internal, other code in the module can.
	 */
	@JvmField internal var popupShown = false
	private val exceptionHandler = BlockedNumbersExceptionHandler(CoroutineExceptionHandler)

	init {
		viewModelScope.launch(exceptionHandler) {
			val blockNumberResult = getBlockedNumbersUseCase.getBlockedNumbers()
			if (blockNumberResult is Result2.Success) {
				// Each number is shown with exactly one leading plus, while flagPhone keeps the raw
				// value.
				updateState {
					BlockedNumbersUiState(
						numbers = blockNumberResult.value.map {
							// For example, "15551234567" and "+15551234567" both become
							// "+15551234567" before formatting. If formatNumber returns null, the
							// raw number is shown instead.
							BlockedNumberUiState(
								phoneId = it.phoneId,
								phone = PhoneNumberUtils.formatNumber("+${it.phoneNumber.removePrefix("+")}") ?: it.phoneNumber,
								flagPhone = it.phoneNumber
							)
						},
						isLoading = false
					)
				}
			} else {
				// Any non-success result keeps the initial list and only ends loading.
				updateState { copy(isLoading = false) }
			}
		}
	}

	override fun handleAction(action: BlockedNumbersAction) {
		when (action) {
			is BlockedNumbersAction.BackClick -> navigator.navigateUp()
			is BlockedNumbersAction.NumberClick -> {
				val clickedId = action.phoneId
				if (popupShown) return
				popupShown = true
				navigator.navigate(
					CommonRoute.Popup(PopupArgs(
						message = PopupTextArgs.Res(R.string.number_unblock_msg),
						endButton = PopupButtonArgs(PopupTextArgs.Res(R.string.unblock), colorRes = null),
						startButton = PopupButtonArgs(PopupTextArgs.Res(R.string.cancel), colorRes = null),
						payload = clickedId.toString()
					), requestKey = "blocked_numbers_unblock")
				)
			}
			is BlockedNumbersAction.UnblockConfirm -> {
				val numberId = action.phoneId
				viewModelScope.launch(exceptionHandler) {
					updateState { copy(isLoading = true) }

					val deleteResult = deleteNumberFromBlacklistUseCase.deleteNumberFromBlock(numberId)

					// The row is removed only when the call succeeds and returns true. A false
					// value or a failure leaves the list unchanged.
					if (deleteResult is Result2.Success && deleteResult.value) {
						updateState { copy(numbers = numbers.filter { it.phoneId != numberId }) }
					}

					updateState { copy(isLoading = false) }
				}
			}
		}
	}

	/**
	 * Passing CoroutineExceptionHandler, the handler's key, as the element key makes coroutines
	 * launched with this element use it as their exception handler. Their uncaught failures come
	 * here and are logged at debug level.
	 */
	private class BlockedNumbersExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			Logger2.d(exception)
		}
	}
}
