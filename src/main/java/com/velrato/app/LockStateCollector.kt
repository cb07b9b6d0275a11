/*
 * Stores each lock-state value and the current lock setting on the view model. It then either
 * routes to the lock screen or releases any pending deeplink.
 */
package com.velrato.app

import com.velrato.core.navigation.SecurityRoute
import kotlinx.coroutines.flow.FlowCollector

class LockStateCollector(private val viewModel: MainActivityViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleLockState(value)
    }

    private suspend fun handleLockState(value: Boolean) {
        val lockEnabled = this.viewModel.isSecurityLockEnabled()
        this.viewModel.locked = value
        this.viewModel.securityLockEnabled = lockEnabled
        if (this.viewModel.getUserStatusUseCase.userRepository.isLoggedIn() && this.viewModel.securityLockEnabled && !this.viewModel.unlockPending && value) {
            // This is set before navigating so that later emissions skip this branch instead of
            // opening the lock screen again.
            this.viewModel.unlockPending = true
            val lockScreen = SecurityRoute.LockScreen()
            this.viewModel.deeplinkNavigator.onResult(this.viewModel.deeplinkRouteMapper.fromRoute(lockScreen))
            return
        }
        // This is reached whenever the lock screen is not shown, for example when value is false.
        this.viewModel.deeplinkHandler.dispatchPendingDeeplink()
    }
}
