package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers

import androidx.lifecycle.viewModelScope
import app.functions.ContactsActionFunction
import app.functions.DefaultStateFunction
import app.functions.TransformFunction
import app.functions.VerificationStepFunction
import app.logging.Logger2
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import blockednumbers.BlockedNumbersUiState
import blockednumbers.NumberRemovedFunction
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

internal class BlockedNumbersViewModel(
	private val getBlockedNumbersUseCase: GetBlockedNumbersUseCase,
	private val deleteNumberFromBlacklistUseCase: DeleteNumberFromBlacklistUseCase,
	val navigator: RouteNavigator
) : MviViewModel<BlockedNumbersUiState, BlockedNumbersAction, Nothing>(BlockedNumbersUiState()) {
	/**
	 * Stops a second unblock popup opening from repeated clicks; the shown code only ever sets it
	 * to true.
	 */
	private var popupShown = false
	/**
	 * Exceptions from coroutines launched with this handler are logged instead of crashing the
	 * app.
	 */
	private val exceptionHandler = BlockedNumbersExceptionHandler(CoroutineExceptionHandler)

	init {
		viewModelScope.launch(exceptionHandler) {
			val blockNumberResult = getBlockedNumbersUseCase.getBlockedNumbers()
			if (blockNumberResult is Result2.Success) {
				updateState(ContactsActionFunction(this@BlockedNumbersViewModel, blockNumberResult))
			} else {
				updateState(DefaultStateFunction(4))
			}
		}
	}

	override fun handleAction(action: BlockedNumbersAction) {
		when (action) {
			BlockedNumbersAction.BackClick -> navigator.navigateUp()
			is BlockedNumbersAction.NumberClick -> {
				val clickedId = action.phoneId
				if (popupShown) return
				popupShown = true
				// The clicked id travels as a string in the popup data, so the result handler can
				// recover it.
				navigator.navigate(
					CommonRoute.Popup(PopupArgs(
						message = PopupTextArgs.Res(R.string.number_unblock_msg),
						confirmButton = PopupButtonArgs(PopupTextArgs.Res(R.string.unblock), onClick = null),
						dismissButton = PopupButtonArgs(PopupTextArgs.Res(R.string.cancel), onClick = null),
						data = clickedId.toString()
					), resultKey = "blocked_numbers_unblock")
				)
			}
			is BlockedNumbersAction.UnblockConfirm -> {
				val numberId = action.phoneId
				viewModelScope.launch(exceptionHandler) {
					updateState(VerificationStepFunction(4))

					val deleteResult = deleteNumberFromBlacklistUseCase.deleteNumberFromBlock(numberId)

					// The number leaves the list only when the call succeeds and returns true; a
					// failure or false leaves it unchanged.
					if (deleteResult is Result2.Success && deleteResult.value) {
						updateState(NumberRemovedFunction(numberId))
					}

					// Runs after every attempt, successful or not.
					updateState(TransformFunction(3))
				}
			}
		}
	}

	/**
	 * Registering under the CoroutineExceptionHandler key makes the context use this element as
	 * its exception handler.
	 */
	private class BlockedNumbersExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			Logger2.d(exception)
		}
	}
}
