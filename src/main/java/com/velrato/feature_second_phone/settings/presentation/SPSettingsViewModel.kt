/*
 * Keeps the settings screen state for one second phone in step with the phone list and the user's
 * coin balance. It also passes the auto-renew and notification toggles on to their use cases. Both
 * repository flows act only as triggers: each emission re-reads the phone list and user data, then
 * dispatches an UpdatePhone action that reduce turns into a new ViewState. Failed toggles become
 * user-facing strings on errorEvent, and navigation is left to the exposed navigator.
 */
package com.velrato.feature_second_phone.settings.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.R
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.settings.domain.ChangeSPAutoRenewUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_second_phone.domain.GetSecondPhonesUseCase
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.SecondPhoneNotificationsToggleUseCase
import com.velrato.rep_user.domain.GetUserCoinsBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SPSettingsViewModel @Inject constructor(
    private val getSecondPhonesUseCase: GetSecondPhonesUseCase,
    private val changeSPAutoRenewUseCase: ChangeSPAutoRenewUseCase,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    val navigator: SpSettingsNavigator,
    val getUserCoinsBalanceUseCase: GetUserCoinsBalanceUseCase,
    private val secondPhoneNotificationsToggleUseCase: SecondPhoneNotificationsToggleUseCase,
) : BaseViewModel<SPSettingsViewModel.ViewState, SPSettingsViewModel.Action>(initialState = ViewState()) {

    /**
     * Carries one-off error messages for the view; successful toggles post nothing.
     */
    val errorEvent = SingleLiveEvent<String>()

    init {
        analyticsManager.logEventWithoutParams("my_numbers_show")
        // The emitted list is ignored; any change just triggers a fresh read in updatePhoneState.
        viewModelScope.launch {
            getSecondPhonesUseCase.repository.getPhonesFlow().collect {
                updatePhoneState()
            }
        }
        viewModelScope.launch {
            // Only the balance is mapped out, and even that value is ignored, because
            // updatePhoneState reads the user data again itself.
            getUserCoinsBalanceUseCase.userRepository.getUserDataFlow().map { it?.coinsBalance }
                .collect {
                    updatePhoneState()
                }
        }
    }

    private fun updatePhoneState() {
        val list = getSecondPhonesUseCase.repository.getPhones()

        val currentPhone = viewState.phone
        // Refreshes only the phone already held in state, matched by number; when several
        // purchases share that number, the newest purchaseDate wins. With no match, the state is
        // left unchanged.
        val phone = list.sortedByDescending { it.createdAt }.firstOrNull { it.phone == currentPhone?.phone?.phone }
        if (phone != null) {
            val data = getUserCoinsBalanceUseCase.userRepository.getUserDataFlow().value
            // Missing user data counts as zero coins; for example, a balance of 10.0 against a
            // coin price of 15.0 gives isEnoughBalance false.
            val balance = data?.coinsBalance ?: 0.0
            val phone = ExtendedPhone(phone, balance >= phone.coinsPrice)
            dispatch(Action.UpdatePhone(phone))
        }
    }

    data class ViewState(
        val phone: ExtendedPhone? = null,
        val topUpVisible: Boolean = false,
    ) : MviViewState

    data class ExtendedPhone(
        val phone: SecondPhone,
        val isEnoughBalance: Boolean,
    )

    sealed class Action : MviAction {
        class UpdatePhone(val phone: ExtendedPhone) : Action()
    }

    /**
     * Replaces the whole state, so topUpVisible is always the inverse of isEnoughBalance for the
     * current phone.
     */
    override fun reduce(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UpdatePhone -> ViewState(phone = viewAction.phone, topUpVisible = !viewAction.phone.isEnoughBalance)
        }
    }

    fun onCheckedClick(checked: Boolean) {
        // The analytics event is logged before the phone check, so it fires even when no phone is
        // loaded.
        if (checked) analyticsManager.logEventWithoutParams("my_numbers_autorenew_on")
        else analyticsManager.logEventWithoutParams("my_numbers_autorenew_off")
        viewModelScope.launch {
            // Without a loaded phone, the coroutine returns silently and sends no request.
            val phoneId = viewState.phone?.phone?.phone ?: return@launch
            // A server message is preferred over the generic error text; network errors always get
            // the network string.
            when (val result = changeSPAutoRenewUseCase(checked, phoneId)) {
                is OperationResult.ResultSuccess<*> -> {}
                is OperationResult.ResultError -> errorEvent.postValue(result.message ?: resourceProvider.getString(R.string.error_generic))
                is OperationResult.ResultNetworkError -> errorEvent.postValue(resourceProvider.getString(R.string.error_network))
            }
        }
    }

    fun onNotificationsToggleClick(checked: Boolean) {
        viewModelScope.launch {
            // Uses the same guard and error mapping as onCheckedClick, but logs no analytics
            // event.
            val phoneId = viewState.phone?.phone?.phone ?: return@launch
            when (val result = secondPhoneNotificationsToggleUseCase.toggleNotifications(checked, phoneId)) {
                is OperationResult.ResultSuccess<*> -> {}
                is OperationResult.ResultError -> errorEvent.postValue(result.message ?: resourceProvider.getString(R.string.error_generic))
                is OperationResult.ResultNetworkError -> errorEvent.postValue(resourceProvider.getString(R.string.error_network))
            }
        }
    }

}
