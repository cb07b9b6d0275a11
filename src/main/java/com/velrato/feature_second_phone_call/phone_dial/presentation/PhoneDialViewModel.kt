/*
 * Drives the dialer keypad screen for a second phone number. Keypad, paste and country-picker
 * actions all pass through updateDialedNumber, which cleans the raw input and formats it as it is
 * typed. It then pushes the display text, flag, contact name and price per minute into the UI
 * state. The cleaned digits are kept in dialedNumber and the last detected region in lastRegion,
 * so a new price request starts only when the region changes. OnArgsReceived must supply the
 * selected second phone before calls, messages or price lookups can use it, and calls and messages
 * need at least six stored characters.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation


import app.phonedial.CallUiState
import app.phonedial.SetFlagResLambda

import app.model3.SecondPhone

import app.locale.FlagResources

import app.usecase.ContactByPhoneUseCase

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.navigation.CallRoute
import com.velrato.core.navigation.CountriesCodeRoute
import com.velrato.core.navigation.SecondPhoneRoute

import format.PhoneNumbers
import app.locale.formatUpToTwo
import app.locale.unicodeWrap2
import app.model3.Result2
import app.model3.CountryCodeEntry
import com.velrato.core.navigation.args.CountryCodeResultArgs
import navigator.valuesOf
import com.google.i18n.phonenumbers.PhoneNumberUtil

import app.verification.usecase.SecondPhonePricesLoader

import logging.Logger2

import app.nav.result.RouteNavigator


import app.analytics2.AttributionValue

import kotlin.Pair
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import app.ui3.MviViewModel

class PhoneDialViewModel(
    private val appContext: Context,
    private val analyticsManager: AnalyticsManager,
    private val getSPPricesUseCase: SecondPhonePricesLoader,
    private val getContactByNumberUseCase: ContactByPhoneUseCase,
    private val navigator: RouteNavigator
) : MviViewModel<CallUiState, PhoneDialAction, Nothing>(
    CallUiState()
) {
    /**
     * Passed to each price-loading coroutine so that a thrown error is logged through Logger2
     * rather than left unhandled. It registers under the standard handler key, so coroutines
     * launched with it use it as their exception handler.
     */
    val exceptionHandler = LoggingExceptionHandler(
        CoroutineExceptionHandler.Key
    )

    /**
     * Set only by OnArgsReceived. While it is null, call and message clicks do nothing, no prices
     * load, and formatting falls back to the "US" region.
     */
    private var selectedNumber: SecondPhone? = null
    /**
     * Holds the cleaned characters (digits, a leading '+', '*' and '#'), not the formatted display
     * text. Navigation and contact lookup use this value.
     */
    private var dialedNumber = ""
    /**
     * Compared case-insensitively with each newly detected region, so typing more digits within
     * the same country does not start another price request.
     */
    private var lastRegion = ""

    class LoggingExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.instance.error(exception)
        }
    }

    override suspend fun collectResults() {
        // The key is the one the flag click passes to CountriesCodeRoute.CountryCode; each picked country is
        // handled as OnCountryCodeSelected.
        navigator.observeResult("phone_dial_country_code").valuesOf<CountryCodeResultArgs>().collect {
            handleAction(PhoneDialAction.OnCountryCodeSelected(CountryCodeEntry(it.code, it.name, it.dialCode)))
        }
    }

    override fun handleAction(action: PhoneDialAction) {
        when (action) {
            is PhoneDialAction.OnArgsReceived -> {
                val number = action.userNumber
                analyticsManager.logEvent(
                    "number_keypad_show",
                    mapOf(
                        Pair("geo_code", AttributionValue.StringValue(number.countryCode)),
                        Pair("type", AttributionValue.StringValue(number.type.serverName))
                    )
                )
                selectedNumber = number
                // Calls are marked unavailable when the selected number has no voice support.
                updateState { copy(isCallsUnavailable = !number.voice) }
            }
            PhoneDialAction.OnResume -> {
                // Re-runs the contact lookup for the current digits, so a name saved while the
                // screen was away shows up on return.
                val contact = getContactByNumberUseCase.execute(dialedNumber)
                updateState { copy(contactName = contact?.name) }
            }

            is PhoneDialAction.OnSymbolClick -> updateDialedNumber(dialedNumber + action.symbol)
            PhoneDialAction.OnDeleteClick -> {
                if (dialedNumber.isNotEmpty()) {
                    updateDialedNumber(dialedNumber.dropLast(1))
                }
            }

            PhoneDialAction.OnCallClick -> {
                // When no number has been selected, the literal text "null" is logged as geo_code.
                val geo = selectedNumber?.countryCode ?: "null"
                analyticsManager.logEvent(
                    "number_keypad_call_click",
                    mapOf(
                        Pair("geo_code", AttributionValue.StringValue(geo)),
                        Pair("type", AttributionValue.StringValue((selectedNumber?.type ?: NumberType.UNKNOWN).serverName)),
                        Pair("geo_code_to", AttributionValue.StringValue(PhoneNumbers.formatInternational(dialedNumber)))
                    )
                )
                // The analytics event is sent before this length check, so clicks with fewer than
                // six characters are still counted.
                if (dialedNumber.length < 6) return
                selectedNumber?.phone?.let { num ->
                    navigator.navigate(
                        CallRoute.OutgoingCall(
                            num,
                            dialedNumber,
                            "call_outgoing_call"
                        )
                    )
                }
            }

            PhoneDialAction.OnSendMessageClick -> {
                if (dialedNumber.length < 6) return
                selectedNumber?.phone?.let { num ->
                    val route = SecondPhoneRoute.ChatDetails(num, dialedNumber, null, "second_phone_chat_details")
                    navigator.navigate(route)
                }
            }

            PhoneDialAction.OnFlagClick -> {
                navigator.navigate(CountriesCodeRoute.CountryCode("phone_dial_country_code"))
            }

            PhoneDialAction.OnAddContactClick -> {
                navigator.navigate(SecondPhoneRoute.EditContact(null, dialedNumber))
            }

            is PhoneDialAction.OnPasteFromClipboard -> {
                val clipText = action.text
                // This filtered text only decides whether the paste is used at all. The full
                // clipboard text goes to updateDialedNumber, which applies its own cleaning.
                val filtered = buildString {
                    clipText.forEach {
                        if (it.isDigit() || it == '+') {
                            append(it)
                        }
                    }
                }
                if (filtered.isNotEmpty()) {
                    updateDialedNumber(clipText)
                }
            }
            is PhoneDialAction.OnCountryCodeSelected -> {
                // For example, a country with phoneCode 44 replaces the dialed number with "+44",
                // which then drives the region, flag and price updates.
                val rawNum = "+${action.country.phoneCode}"
                // The dial code is put in place of whatever is already dialed.
                updateDialedNumber(rawNum)
            }
        }
    }

    /**
     * Every change to the dialed number comes through here. It cleans the input, formats it,
     * refreshes the flag and price, stores the digits, updates the display and looks up a matching
     * contact.
     */
    private fun updateDialedNumber(input: String) {
        val defaultRegion = selectedNumber?.countryCode ?: "US"
        // A '+' is kept only as the first character
        val clipDigits = PhoneNumbers.normalizeInternationalPrefix(input.trim())
            .filterIndexed { index, c -> c.isDigit() || (c == '+' && index == 0) || c == '*' || c == '#' }
        val regionCode = PhoneNumbers.getRegionCode(clipDigits)
        // The region is detected from the digits themselves. Only when none is found does it fall
        // back to the selected number's country or "US", and this value is used only for the
        // formatter.
        val normalizedNumber = regionCode.takeIf { it.isNotEmpty() } ?: defaultRegion
        // Runs on each update, but because of the lastRegion check, the price and flag change only
        // when the detected region changes.
        fun checkRegion() {
            if (lastRegion.equals(regionCode, ignoreCase = true)) return
            if (regionCode.isNotEmpty()) {
                selectedNumber?.let { spNumber ->
                    loadPrice(spNumber, regionCode)
                }
                lastRegion = regionCode
                updateState { SetFlagResLambda(FlagResources.getFlagResId(appContext, regionCode))(this) }
            } else {
                // Clearing lastRegion lets the same region trigger a fresh price load if it is
                // detected again later.
                lastRegion = ""
                updateState { SetFlagResLambda(FlagResources.getFlagResId(appContext, ""))(this) }
                updateState { copy(pricePerMin = "-") }
            }
        }

        val formatted = if (clipDigits.isEmpty()) ""
        else if (clipDigits.any { it == '*' || it == '#' }) clipDigits
        else {
            val formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(normalizedNumber)
            var result = ""
            // The formatter receives one character at a time, and only its output after the last
            // character is kept as the formatted number.
            clipDigits.forEach { result = formatter.inputDigit(it) }
            result
        }
        // Runs before dialedNumber is overwritten.
        checkRegion()
        dialedNumber = clipDigits
        updateState {
            var display = formatPhoneNumber(formatted)
            // cut to 18 chars without splitting a surrogate pair
            if (display.length > 18) display = display.substring(0, if (Character.isHighSurrogate(display[17])) 17 else 18)
            // hasNumber follows the entered digits, not the formatted number.
            copy(displayNumber = display, hasNumber = clipDigits.isNotEmpty())
        }

        val contact = getContactByNumberUseCase.execute(clipDigits)
        updateState { copy(contactName = contact?.name) }
    }

    private fun loadPrice(spNumber: SecondPhone, regionCode: String) {
        viewModelScope.launch(
            exceptionHandler
        ) {
            // Any non-Success result shows the dash again, so a failed lookup never leaves an earlier price shown.
            val prices = getSPPricesUseCase.secondPhonePricesRepository.getPrices(spNumber.countryCode, regionCode, spNumber.provider)
            // Only outgoingCallPrice is shown, passed through formatUpToTwo.
            updateState { copy(pricePerMin = if (prices is Result2.Success) formatUpToTwo(prices.value.outgoingCallPrice) else "-") }
        }
    }

    /** Phone numbers are shown wrapped for their own text direction, so they read left to right in RTL layouts. */
    fun formatPhoneNumber(number: String): String = unicodeWrap2(number)

}
