/*
 * Holds the user header's state: login flag, name and surname, user status, a notification count
 * capped at 99, the parent screen and whether the status is shown. The constructor reads the first
 * state straight from the repositories. The init block then collects the login, notification-count
 * and status flows and turns each emission into an action. reduce builds every new state as a copy
 * of the current one. ChangeCurrentScreen is the only action not produced by those collectors.
 */
package com.velrato.widget.user_header.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_notifications.domain.GetNotificationsCountUseCase
import com.velrato.rep_user.domain.GetUserDataUseCase
import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.rep_user.domain.UserRepository
import com.velrato.rep_user.domain.entity.UserStatus
import com.velrato.widget.user_header.domain.UserHeaderParentScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.min

/**
 * The first state keeps showUserStatus false and parentScreen SecondPhone even for a logged-in
 * user, until a ChangeAuthState or ChangeCurrentScreen action is reduced.
 */
@HiltViewModel
class UserHeaderViewModel @Inject constructor(
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getNotificationsCountUseCase: GetNotificationsCountUseCase,
    val userHeaderNavigator: UserHeaderNavigator,
) : BaseViewModel<UserHeaderViewModel.ViewState, UserHeaderViewModel.Action>(
    ViewState(
        isLoggedIn = getUserStatusUseCase.userRepository.isAuthorized,
        name = getUserDataUseCase.userRepository.userData?.name,
        surname = getUserDataUseCase.userRepository.userData?.surname,
        userStatus = getUserStatusUseCase.userRepository.getStatus(),
        notificationsCount = min(99, getNotificationsCountUseCase.repository.getNotificationsCount())
    )
) {

    sealed class Action: MviAction {
        class ChangeAuthState(val isLoggedIn: Boolean): Action()
        class ChangeNotificationsCount(val count: Int): Action()
        class ChangeUserStatus(val userStatus: UserStatus): Action()
        class ChangeCurrentScreen(val userHeaderParentScreen: UserHeaderParentScreen) : Action()
    }

    /**
     * userStatus falls back to the first entry of UserDynamicStatusRepository.STATUSES when no
     * other value is given.
     */
    data class ViewState(
        val isLoggedIn: Boolean = false,
        val name: String? = null,
        val surname: String? = null,
        val userStatus: UserStatus = UserDynamicStatusRepository.STATUSES.first(),
        val notificationsCount: Int = 0,
        val parentScreen: UserHeaderParentScreen = UserHeaderParentScreen.SecondPhone,
        val showUserStatus: Boolean = false,
    ): MviViewState

    init {
        // authorization state handler
        viewModelScope.launch {
            getUserStatusUseCase.userRepository
                .events
                .collect {
                    // Every login state other than Authorized counts as logged out.
                    val isLoggedIn = it == UserRepository.LoginState.Authorized
                    dispatch(Action.ChangeAuthState(isLoggedIn))
                }
        }

        // notifications count handler
        viewModelScope.launch {
            // Emitted counts are passed on raw; the 99 cap is applied in reduce.
            getNotificationsCountUseCase.repository.getNotificationsFlow().collect {
                dispatch(Action.ChangeNotificationsCount(it))
            }
        }

        // user status
        viewModelScope.launch {
            getUserStatusUseCase.userRepository.getStatusFlow().collect {
                dispatch(Action.ChangeUserStatus(it))
            }
        }
    }

    /**
     * ChangeAuthState reads name, surname and status from the repositories again, because they
     * change with login; on logout they become whatever the repository then returns. Notification
     * counts are capped, so 150 becomes 99 and 5 stays 5.
     */
    override fun reduce(action: Action): ViewState =
        when (action) {
            is Action.ChangeAuthState ->
                viewState.copy(isLoggedIn = action.isLoggedIn,
                    name = getUserDataUseCase.userRepository.userData?.name,
                    surname = getUserDataUseCase.userRepository.userData?.surname,
                    userStatus = getUserStatusUseCase.userRepository.getStatus(),
                    showUserStatus = action.isLoggedIn && viewState.parentScreen is UserHeaderParentScreen.SecondPhone
                )

            is Action.ChangeNotificationsCount ->
                viewState.copy(notificationsCount = min(99, action.count))


            is Action.ChangeUserStatus ->
                viewState.copy(userStatus = action.userStatus)


            is Action.ChangeCurrentScreen -> {
                // showUserStatus is true only when logged in and on SecondPhone. Moving a
                // logged-in user to any other screen hides the status, and moving back shows it
                // again.
                val isSecondPhoneScreen = action.userHeaderParentScreen is UserHeaderParentScreen.SecondPhone
                viewState.copy(
                    parentScreen = action.userHeaderParentScreen,
                    showUserStatus = viewState.isLoggedIn && isSecondPhoneScreen
                )
            }
        }
}
