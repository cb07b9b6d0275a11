/*
 * Asks the repository for the call price from the second phone's country and provider to a target
 * ISO code, then stores it in screen state.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation

import app.model3.Result2
import app.model3.SecondPhone

internal suspend fun PhoneDialViewModel.loadPrice(
	userNumber: SecondPhone,
	toIsoCode: String
) {
	when (val price = getSpPricesUseCase.repository.getPrice(
		userNumber.countryCode,
		toIsoCode,
		userNumber.provider
	)) {
		is Result2.Success -> {
			// Stores the whole Success result, while any other outcome clears the price to null.
			updateState { state ->
				state.copy(
					callPrice = price
				)
			}
		}
		else -> updateState { state ->
			state.copy(callPrice = null)
		}
	}
}
