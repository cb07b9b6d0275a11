/*
 * Lists the events the phone dial screen sends to its view model: incoming arguments, country
 * choice, keypad input, clipboard paste, calls, contacts and messages.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation

import mvi.UiAction
import app.model3.CountryCodeEntry
import app.model3.SecondPhone

sealed interface PhoneDialAction : UiAction {
	data class OnArgsReceived(
		val userNumber: SecondPhone
	) : PhoneDialAction

	data class OnCountryCodeSelected(
		val country: CountryCodeEntry
	) : PhoneDialAction

	data object OnFlagClick : PhoneDialAction

	data object OnCallClick : PhoneDialAction

	/**
	 * Carries one keypad symbol as text.
	 */
	data class OnSymbolClick(
		val symbol: String
	) : PhoneDialAction

	data object OnDeleteClick : PhoneDialAction

	data object OnResume : PhoneDialAction

	/**
	 * Carries the raw pasted text.
	 */
	data class OnPasteFromClipboard(
		val text: String
	) : PhoneDialAction

	data object OnAddContactClick : PhoneDialAction

	data object OnSendMessageClick : PhoneDialAction
}
