/*
 * Drives the second-phone settings screen. It holds the selected phone and derives the price,
 * expiry text and whether funds are sufficient into UiState. It also turns screen actions into
 * navigation, use case calls and error-toast effects. Selection starts when OnArgsReceived calls
 * selectPhone. After that, both the phone list flow and the coin balance flow trigger
 * reselectPhone, which looks the phone up again by number and rebuilds state. A renew price is
 * fetched asynchronously per phone id and, once loaded, is used instead of the phone's own price.
 * Every coroutine launched here shares one ErrorLogHandler, so failures are logged rather than
 * propagated.
 */
package com.velrato.feature.second_phone.internal.ui.settings

import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import app.elledor.pricing.OfferedMonthsPricingMapper
import app.locale.formatServerDate
import app.model3.Result2
import app.model3.SecondPhone
import app.model3.SecondPhoneNumberEntry
import app.model3.mergeInboundSms
import app.ui3.MviViewModel
import app.navigation.mapper.toSecondPhoneNumberArgs
import app.nav.result.RouteNavigator
import app.network.UiState
import app.secondphone.nav.SecondPhoneNavigator
import app.usecase.invoke
import app.user.GetUserCoinsBalanceUseCase
import app.verification.usecase.SecondPhonesFlow
import app.verification.usecase.SecondPhonesList
import billing.pricing.RenewPrice
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.domain.usecase.secondphone.ToggleSecondPhoneNotificationsUseCase
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.RenewalSourceArgs
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.domain.usecase.settings.ChangeSecondPhoneAutoRenewUseCase
import kotlinx.coroutines.launch

internal class SecondPhoneSettingsViewModel(
    private val getSecondPhonesUseCase: SecondPhonesList,
    private val observeSecondPhonesUseCase: SecondPhonesFlow,
    private val changeSPAutoRenewUseCase: ChangeSecondPhoneAutoRenewUseCase,
    private val resProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val getUserCoinsBalanceUseCase: GetUserCoinsBalanceUseCase,
    private val toggleSecondPhoneNotificationsUseCase: ToggleSecondPhoneNotificationsUseCase,
    private val getRenewPriceUseCase: OfferedMonthsPricingMapper,
    private val navigator: RouteNavigator,
) : MviViewModel<UiState, SecondPhoneSettingsActions, SecondPhoneSettingsEffects>(UiState()) {

    /**
     * Null until OnArgsReceived arrives. While it is null, reselection, the edit, renew and prices
     * navigation and the toggle requests all do nothing.
     */
    private var selectedPhone: SecondPhone? = null
    /**
     * Holds the most recent successfully fetched price, whichever phone it was for; selectPhone
     * prefers its coinsPrice over the phone's own price.
     */
    private var renewPrice: RenewPrice? = null
    /**
     * Id of the phone whose price was last requested. It stops a second fetch for the same id,
     * even if the first fetch did not succeed.
     */
    private var lastPriceRequestId: Int? = null
    /**
     * Shared by every coroutine launched here, so their exceptions are logged instead of reaching
     * the default handler.
     */
    private val exceptionHandler = ErrorLogHandler()

    init {
        analyticsManager.logEvent("my_numbers_show")

        // Any emission of the phone list triggers a rebuild from the fresh list; reselectPhone
        // ignores emissions that arrive before a phone is selected.
        viewModelScope.launch(exceptionHandler) {
            observeSecondPhonesUseCase()
                .collect {
                    reselectPhone()
                }
        }
        viewModelScope.launch(exceptionHandler) {
            // A balance change can flip insufficientFunds, so each emission re-runs selection
            // against the latest balance.
            getUserCoinsBalanceUseCase.coinsBalance().collect {
                reselectPhone()
            }
        }
    }

    fun selectPhone(phone: SecondPhone) {
        selectedPhone = phone
        val phoneId = phone.id
        // the renew price is requested only once per phone
        if (lastPriceRequestId != phoneId) {
            lastPriceRequestId = phoneId
            // The fetch is asynchronous, so this call still computes state from the previous
            // renewPrice. On success, reselectPhone re-enters selectPhone with the same id, which
            // skips another fetch and recomputes the price.
            viewModelScope.launch(exceptionHandler) {
                val result = getRenewPriceUseCase.repository.getRenewPrice(phoneId)
                if (result is Result2.Success) {
                    // Assumes the success data is a RenewPrice; a non-success result leaves
                    // renewPrice and the state unchanged.
                    renewPrice = result.data as RenewPrice
                    reselectPhone()
                }
            }
        }
        // Example: with a loaded coinsPrice of 30, price is 30 whatever phone.price is; before any
        // price loads, phone.price is used.
        val price = renewPrice?.coinsPrice ?: phone.price

        val userData = getUserCoinsBalanceUseCase.userRepository.getUserData()
        // A missing user record counts as a zero balance. Example: a balance of 25 against a price
        // of 30 gives hasEnoughCoins false, so insufficientFunds becomes true.
        val balance = userData?.coinsBalance ?: 0.0
        val hasEnoughCoins = balance >= price
        val expiresText = phone.expiredAt.formatServerDate()

        updateState {
            it.copy(
                phone = phone,
                expiresText = expiresText,
                insufficientFunds = !hasEnoughCoins,
                price = price,
            )
        }
    }

    private fun reselectPhone() {
        // Rebuilds state from the current list entry with the same phone number. It returns
        // silently if nothing is selected, the number is null or the phone is no longer listed.
        val phone = selectedPhone ?: return
        val phoneNumber = phone.phone ?: return
        val secondPhone = getSecondPhonesUseCase().find { it.phone == phoneNumber } ?: return
        selectPhone(secondPhone)
    }

    private fun setAutoRenew(checked: Boolean) {
        val event =
            if (checked) "my_numbers_autorenew_on" else "my_numbers_autorenew_off"
        // The analytics event is logged even when no phone is selected and no request follows.
        analyticsManager.logEvent(event)
        val phoneNumber = selectedPhone?.phone ?: return
        viewModelScope.launch(exceptionHandler) {
            val result = changeSPAutoRenewUseCase.changeAutoRenew(
                ChangeSecondPhoneAutoRenewUseCase.Param(
                    autoRenew = checked,
                    phoneNumber = phoneNumber
                )
            )
            // Success needs no state change. A Failure shows a toast with the server message when
            // present and the general error string otherwise, while NetworkFailure shows the
            // network error string.
            when (result) {
                is Result2.Success -> Unit
                is Result2.Failure -> {
                    val message = result.message ?: resProvider.getString(R.string.error_general_title)
                    sendEffect(SecondPhoneSettingsEffects.ShowErrorToast(message))
                }
                is Result2.NetworkFailure ->
                    sendEffect(SecondPhoneSettingsEffects.ShowErrorToast(resProvider.getString(R.string.error_network_title)))
            }
        }
    }

    override fun onAction(action: SecondPhoneSettingsActions) {
        when (action) {
            is SecondPhoneSettingsActions.OnArgsReceived -> selectPhone(action.phone)
            SecondPhoneSettingsActions.OnBackClick -> navigator.navigateUp()
            SecondPhoneSettingsActions.OnEditNameClick ->
                selectedPhone?.let { SecondPhoneNavigator.openChangeName(navigator, it) }

            SecondPhoneSettingsActions.OnTopUpClick ->
                SecondPhoneNavigator.openTopUpBalance(navigator, AnalyticsManager.Source.RestoreNumber)

            SecondPhoneSettingsActions.OnRenewNowClick ->
                selectedPhone?.let {
                    SecondPhoneNavigator.openRenewNumber(
                        navigator,
                        it,
                        renewalSource = RenewalSourceArgs.NumberSettings
                    )
                }

            // Builds a number entry from the selected phone, fixing isOwn, isTopRequestedCountry
            // and isEcommerce to false and addressRequirements to UNKNOWN. The number gets a
            // leading plus sign before the prices route opens.
            SecondPhoneSettingsActions.OnInternationalPricesClick ->
                selectedPhone?.let { phone ->
                    val model = SecondPhoneNumberEntry(
                        locality = phone.locality,
                        phone = "+${phone.phone}",
                        friendlyPhoneNumber = phone.friendlyPhoneNumber,
                        price = phone.price,
                        canSms = phone.isSms,
                        canCalls = phone.isVoice,
                        isTopRequestedCountry = false,
                        type = phone.type,
                        countryCode = phone.countryCode,
                        isOwn = false,
                        addressRequirements = AddressRequirements.UNKNOWN,
                        provider = phone.provider,
                        region = phone.region,
                        regionId = phone.regionId,
                        isEcommerce = false
                    )
                    navigator.navigate(
                        SecondPhoneRoute.Prices(
                            args = model.toSecondPhoneNumberArgs(),
                            countryCode = phone.countryCode,
                            screen = "second_phone_prices"
                        )
                    )
                    }

            is SecondPhoneSettingsActions.OnAutoRenewToggle ->
                if (action.checked) setAutoRenew(true)
                else {
                    // Turning auto-renew off is not sent directly. It opens a confirmation route,
                    // and the change is requested only when OnAutoRenewDisableConfirmed returns
                    // the selected number.
                    val phone = selectedPhone ?: return

                    // Spam protection counts as active only for SMS-capable phones whose packages
                    // merge to a non-null inbound SMS package.
                    val isSpamActive =
                        phone.isSms && phone.packages.mergeInboundSms() != null
                    
                    navigator.navigate(
                        SecondPhoneRoute.DisableAutoRenew(
                            phoneNumber = phone.phone,
                            expiresDate = getState().expiresText,
                            source = "second_phone_disable_auto_renew",
                            isSpamActive = isSpamActive
                        )
                    )
            }

            is SecondPhoneSettingsActions.OnAutoRenewDisableConfirmed -> {
                // If the confirmed phone is the selected phone, disable auto-renew
                val selectedPhoneNumber = selectedPhone?.phone
                // A confirmation carrying a different number than the selected phone's is ignored,
                // so nothing is changed.
                if (selectedPhoneNumber == action.phone) {
                    setAutoRenew(false)
                }
            }

            is SecondPhoneSettingsActions.OnNotificationsToggle ->
                selectedPhone?.phone?.let { phoneNumber ->
                    viewModelScope.launch(exceptionHandler) {
                        // Notification toggles go straight to the use case with no confirmation.
                        // Errors map to toasts the same way as in setAutoRenew, and success leaves
                        // the state unchanged.
                        val result = toggleSecondPhoneNotificationsUseCase(
                            ToggleSecondPhoneNotificationsUseCase.Params(
                                phoneNumber = phoneNumber,
                                isEnabled = action.checked
                            )
                        )
                        when (result) {
                            is Result2.Success -> Unit
                            is Result2.Failure -> {
                                val message = result.message ?: resProvider.getString(R.string.error_general_title)
                                sendEffect(SecondPhoneSettingsEffects.ShowErrorToast(message))
                            }
                            is Result2.NetworkFailure ->
                                sendEffect(SecondPhoneSettingsEffects.ShowErrorToast(resProvider.getString(R.string.error_network_title)))
                        }
                    }
                }
        }
    }
}
