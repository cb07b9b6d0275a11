/*
 * Keeps the user header's UiState in step with login state, user status and notification count,
 * and turns header clicks into navigation. The init block fills the state once right away, then
 * three coroutines in viewModelScope collect repository flows and patch the state through
 * updateState. withUserData rebuilds the login-dependent fields and is shared by init, the login
 * flow and parent-screen changes.
 */
package com.velrato.core.user_header.presentation

import app.nav.result.RouteNavigator
import app.sim.PhoneSource
import app.ui3.MviViewModel
import app.usecase.NotificationsCountUseCase
import app.usecase.invoke
import app.user.UserAuthUseCase
import app.user.UserProfileUseCase
import app.userheader.UiState
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.NotificationsRoute
import com.velrato.core.navigation.UserStatusRoute
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UserHeaderViewModel(
    private val getUserStatusUseCase: UserAuthUseCase,
    private val getUserDataUseCase: UserProfileUseCase,
    private val getNotificationsCountUseCase: NotificationsCountUseCase,
    private val navigator: RouteNavigator
) : MviViewModel<UiState, UserHeaderAction, Nothing>(UiState()) {

    init {
        // Seeds the state from the repository's current login flag, so the header is filled before
        // any flow emits.
        updateState { state ->
            withUserData(state, getUserStatusUseCase.userRepository.isLoggedIn())
        }

        viewModelScope.launch {
            // Any login state other than Authorized counts as signed out, and each emission
            // re-reads the profile and status through withUserData.
            getUserStatusUseCase.userRepository.getLoginStateFlow().collect { loginState ->
                updateState { state ->
                    withUserData(state, loginState == UserRepository.LoginState.Authorized)
                }
            }
        }

        viewModelScope.launch {
            // Each emission changes only notificationsCount and leaves the other fields as they
            // are.
            getNotificationsCountUseCase().collect { count ->
                updateState { state -> state.copy(notificationsCount = count) }
            }
        }
        viewModelScope.launch {
            // Writes the status directly, so a later withUserData call can replace it with the
            // value from getUserStatus().
            getUserStatusUseCase.userRepository.getUserStatusFlow().collect { userStatus ->
                updateState { state -> state.copy(userStatus = userStatus) }
            }
        }
    }

    override fun onAction(action: UserHeaderAction) {
        when (action) {
            is UserHeaderAction.OnParentScreenChanged -> updateState {
                // Sets parentScreen before calling withUserData so that showUserStatus is worked
                // out against the new screen; the login flag is kept from the current state.
                withUserData(it.copy(parentScreen = action.parentScreen), it.isLoggedIn)
            }
            UserHeaderAction.OnSignInClick -> navigator.navigate(AuthRoute.SignIn())
            UserHeaderAction.OnNotificationsClick -> navigator.navigate(NotificationsRoute.Notifications())
            UserHeaderAction.OnUserStatusClick -> navigator.navigate(UserStatusRoute.UserStatusProgress())
        }
    }

    /**
     * Fills in the user's status and display name; the status is shown only to a
     * signed-in user on the main parent screen.
     */
    fun withUserData(state: UiState, isLoggedIn: Boolean): UiState {
        val userData = getUserDataUseCase.userRepository.getCurrentUserData()
        // Null or blank parts are dropped: name "Ann" with a blank surname gives "Ann", and
        // missing user data gives an empty name.
        val userName = listOfNotNull(userData?.name, userData?.surname)
            .filter { !it.isBlank() }
            .joinToString(" ")
        // showUserStatus is true only when the user is logged in and the parent screen is
        // PhoneSource.SecondPhone.
        return state.copy(
            isLoggedIn = isLoggedIn,
            userStatus = getUserStatusUseCase.userRepository.getUserStatus(),
            showUserStatus = isLoggedIn && state.parentScreen is PhoneSource.SecondPhone,
            fullName = userName
        )
    }
}
