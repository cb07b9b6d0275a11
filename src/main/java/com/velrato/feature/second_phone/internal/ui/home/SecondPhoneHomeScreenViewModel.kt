/*
 * Drives the second phone home screen by turning stored phones into display rows, tracking the
 * selected phone and shown tab, and mapping user actions to state changes or navigation.
 * selectPhone is the only place the selection changes, and it rebuilds the rows from
 * getSecondPhonesUseCase with the matching one marked. A collector started in init reselects the
 * current phone whenever the phones change, so its details stay fresh. The started flag, set by
 * OnStart and cleared by OnStop, decides whether a selection is saved at once or on the next
 * OnStart.
 */
package com.velrato.feature.second_phone.internal.ui.home

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.SecondPhoneRoute.ChatDetails
import com.velrato.core.navigation.args.RenewalSourceArgs
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.domain.usecase.SelectSecondPhoneUseCase
import app.secondphone.home.PhoneRow
import app.secondphone.home.UiState
import app.secondphone.home2.SECOND_PHONE_BOTTOM_BAR_ITEMS
import app.navigation.mapper.toSecondPhoneArgs
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model3.SecondPhone
import app.common.contract.ResourceProvider
import app.nav.result.RouteNavigator
import app.verification.usecase.SecondPhonesFlow
import app.verification.usecase.SecondPhonesList
import app.usecase.invoke
import app.ui3.MviViewModel

/**
 * ViewModel for the second phone home screen.
 *
 * Holds the list of second phones and the selected one, and the tabs of the bottom bar.
 * Observes changes with [SecondPhonesFlow] to keep the selected phone up to date.
 *
 * Between [SecondPhoneHomeAction.OnStart] and [SecondPhoneHomeAction.OnStop]
 * the selected phone is also saved with [SelectSecondPhoneUseCase].
 */
internal class SecondPhoneHomeScreenViewModel(
    private val getSecondPhonesUseCase: SecondPhonesList,
    private val observeSecondPhonesUseCase: SecondPhonesFlow,
    private val selectSecondPhoneUseCase: SelectSecondPhoneUseCase,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator
): MviViewModel<UiState, SecondPhoneHomeAction, Nothing>(UiState()) {

    /**
     * Logs at debug level any exception that escapes a coroutine launched with it, instead of
     * rethrowing it.
     */
    private val exceptionHandler = ViewModelExceptionHandler()

    init {
        // The bottom bar's five tabs in fixed order: History, Keyboard, Contacts, Messages, Settings.
        updateState { copy(bottomBarItems = SECOND_PHONE_BOTTOM_BAR_ITEMS) }

        // Refresh the selected phone whenever the phones change
        viewModelScope.launch(exceptionHandler) {
            // Each emission is searched for the selected number; with nothing selected yet, or
            // that number gone, the emission is ignored and the old selection stays.
            observeSecondPhonesUseCase()
                .collect { phones ->
                    val extraArgsUpdated = phones.firstOrNull { it.phone == currentState.selectedPhone?.phone }

                    if (extraArgsUpdated != null) {
                        // Reselecting swaps in the newer SecondPhone object, but the rows are
                        // rebuilt from getSecondPhonesUseCase rather than from the emitted list,
                        // and the choice is saved again if started.
                        selectPhone(extraArgsUpdated)
                    }
                }
        }
    }

    /**
     * Builds one row per phone in list order; a row is marked selected when its number string
     * equals the selected phone's, so duplicate numbers would all be marked.
     */
    private fun mapList(list: List<SecondPhone>, selectedPhone: SecondPhone): List<PhoneRow> {
        return list.map { sp ->

            // The type labels that SPDisplayHelper gives the same kinds.
            val typeDisplay =
                when (sp.type) {
                    // The when has no else, so each new NumberType value needs its own label
                    // branch here; LOCAL is shown with the landline label.
                    NumberType.MOBILE -> resProvider.getString(R.string.phone_number_type_mobile)
                    NumberType.LOCAL -> resProvider.getString(R.string.phone_number_type_landline)
                    NumberType.UNKNOWN -> resProvider.getString(android.R.string.unknownName)
                }

            // The number is prefixed with + before formatting so it is parsed as international,
            // e.g. 15551234567 is passed as +15551234567; a null result falls back to an empty
            // string.
            PhoneRow(
                phoneNumber = sp.phone,
                countryCode = sp.countryCode,
                name = sp.name,
                typeDisplay = typeDisplay,
                phoneNumberFormatted = PhoneNumberUtils.formatNumber("+${sp.phone}") ?: "",
                expiredAtText = sp.expiredAt,
                isExpired = sp.isExpired,
                isSelected = sp.phone == selectedPhone.phone
            )
        }
    }

    /**
     * Rows and selected phone change in one state copy, so the marked row and selectedPhone agree
     * at that moment.
     */
    private fun selectPhone(secondPhone: SecondPhone) {
        val updatedList = mapList(getSecondPhonesUseCase(), secondPhone)

        updateState { copy(allPhones = updatedList, selectedPhone = secondPhone) }

        // While stopped, the choice is kept only in state; OnStart later saves whatever is
        // selected then.
        if (started) {
            viewModelScope.launch(exceptionHandler) {
                selectSecondPhoneUseCase(secondPhone)
            }
        }
    }

    /**
     * Read by selectPhone to decide whether a selection is saved at once.
     */
    private var started = false

    override fun onAction(action: SecondPhoneHomeAction) {
        when (action) {
            is SecondPhoneHomeAction.OnArgsReceived -> {
                // The phone from the arguments is used as is, not looked up in the stored list, so
                // no row is marked if its number is absent there.
                selectPhone(action.phone)

                if (action.openSettings) {
                    updateState { copy(selectedTab = SpHomeTab.Settings) }
                }
            }

            SecondPhoneHomeAction.OnStart -> {
                started = true

                // Saves a selection made while stopped, or saves the current one again; nothing
                // happens when no phone is selected.
                currentState.selectedPhone?.let { phone ->
                    viewModelScope.launch(exceptionHandler) {
                        selectSecondPhoneUseCase(phone)
                    }
                }
            }

            SecondPhoneHomeAction.OnStop -> {
                // Only clears the flag; saves already launched keep running in viewModelScope.
                started = false
            }

            is SecondPhoneHomeAction.OnTabSelected -> {
                updateState { copy(selectedTab = action.tab) }
            }

            is SecondPhoneHomeAction.OnPhoneRowClick -> {
                // The number is looked up in a fresh list; a number not found is ignored.
                val phone = getSecondPhonesUseCase()
                    .firstOrNull { it.phone == action.phoneNumber }

                phone ?: return

                // An expired number opens the renewal flow instead of being selected
                if (phone.isExpired) {
                    // Renewal gets the phone's args and NumberMenu as the source; the current
                    // selection stays unchanged.
                    navigator.navigate(SecondPhoneRoute.RenewNumber(phone.toSecondPhoneArgs(), RenewalSourceArgs.NumberMenu, "second_phone_renew_number"))
                    return
                }

                selectPhone(phone)
            }

            SecondPhoneHomeAction.OnBuyNewNumberClick -> {
                // ChooseBy is built with its default arguments.
                navigator.navigate(SecondPhoneRoute.ChooseBy())
            }

            SecondPhoneHomeAction.OnNewMsgClick -> {
                // Opens a chat for the selected number with both middle arguments null; with no
                // phone selected, the click does nothing.
                currentState.selectedPhone?.phone?.let { phone ->
                    navigator.navigate(
                        ChatDetails(
                            phone,
                            null,
                            null,
                            "second_phone_chat_details"
                        )
                    )
                }
            }
        }
    }

    /**
     * Registers under the CoroutineExceptionHandler key so launch uses it as the handler;
     * handleException only logs the throwable through Timber at debug level.
     */
    private class ViewModelExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            Timber.d(exception)
        }
    }
}
