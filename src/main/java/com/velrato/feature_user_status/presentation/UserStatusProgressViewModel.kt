/*
 * Keeps a UI state for the user status progress sheet that combines the user status, a status
 * picked from a repository, the user's active number count and the summed coin price of active
 * second phones. Every field is first read once, so the initial publish has data. Three concurrent
 * flow collectors then overwrite their own field and republish the whole state each time they
 * emit. The only action handled is closing the sheet, and failures in the collectors are logged by
 * a shared handler.
 */
package com.velrato.feature_user_status.presentation

import app.model3.UserStatusEntry
import app.nav.result.RouteNavigator
import app.navigation.OneShotNavigator
import app.ui3.MviViewModel
import app.user.UserAuthUseCase
import app.user.UserProfileUseCase
import app.verification.usecase.SecondPhonesByValidity
import app.verification.usecase.SecondPhonesByValidityFlow
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.Color
import app.repository2.CountryRepository
import com.velrato.core.domain.entry.PhoneValidity
import logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import userstatus.ui.UiState
import userstatus.ui.UserStatusUiStateMapper

class UserStatusProgressViewModel(
    getUserStatusUseCase: UserAuthUseCase,
    getSecondPhonesByValidityUseCase: SecondPhonesByValidity,
    observeSecondPhonesByValidityUseCase: SecondPhonesByValidityFlow,
    getUserDataUseCase: UserProfileUseCase,
    private val navigator: RouteNavigator,
    private val userDynamicStatusRepository: CountryRepository
) : MviViewModel<UiState, UserStatusAction, Nothing>(
    UiState("", Color.Unspecified, "", "", null, "", null, emptyList(), 0)
) {

    private val router = OneShotNavigator(navigator)
    /**
     * The handler is keyed with the CoroutineExceptionHandler companion key, so coroutines that
     * receive it treat it as their exception handler.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    val dynamicStatuses = userDynamicStatusRepository.getCountries()

    var userStatus: UserStatusEntry = getUserStatusUseCase.userRepository.getUserStatus()
    /**
     * This value may be null when the repository selects nothing for the current status.
     */
    var dynamicStatus: UserStatusEntry? = userDynamicStatusRepository.selectCountry(getUserStatusUseCase.userRepository.getUserStatus())

    var userLevel: Int = getUserDataUseCase.userRepository.getCurrentUserData()?.activeNumbers ?: 0
    /**
     * For example, two active phones priced 10 and 5 coins give 15.0, and no active phones gives
     * 0.0.
     */
    var activePhoneTotal: Double = getSecondPhonesByValidityUseCase(PhoneValidity.Active).sumOf { it.coinsPrice.toDouble() }

    init {
        // Field initializers have already run, so this first publish uses the synchronous snapshot
        // before any flow emits.
        publishState()
        viewModelScope.launch(exceptionHandler) {
            getUserStatusUseCase.userRepository.getUserStatusFlow().collect {
                userStatus = it
                // The status field and the selected status are refreshed together, so the next
                // publish sees both values updated.
                dynamicStatus = userDynamicStatusRepository.selectCountry(getUserStatusUseCase.userRepository.getUserStatus())
                publishState()
            }
        }

        // Each collector runs in its own coroutine, so a failure in one is logged and does not
        // stop the others.
        viewModelScope.launch(exceptionHandler) {
            observeSecondPhonesByValidityUseCase(PhoneValidity.Active).collect { phones ->
                activePhoneTotal = phones.sumOf { it.coinsPrice.toDouble() }
                publishState()
            }
        }

        viewModelScope.launch(exceptionHandler) {
            getUserDataUseCase.userRepository.getUserDataFlow().collect {
                userLevel = it?.activeNumbers ?: 0
                publishState()
            }
        }
    }

    /**
     * The sheet's only action: close navigates up once, so a second tap while it closes does nothing.
     */
    override fun onAction(action: UserStatusAction) {
        if (action is UserStatusAction.OnCloseClick) router.navigateOnce()
    }

    private fun publishState() {
        // A new mapper is built for each publish from the current status and its discount, with
        // this view model also passed in. It maps the previous state to the next one.
        val mapper = UserStatusUiStateMapper(
            userStatus,
            userStatus.discount,
            this
        )
        updateState { mapper(it) }
    }

    // Logs coroutine failures instead of crashing the app.
    private class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The coroutine that threw is still ended.
            Logger2.d(exception)
        }
    }

}
