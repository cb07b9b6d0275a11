/*
 * Predicate that is true only for a logged-in user whose enabled security lock is locked and has
 * no unlock pending.
 */
package com.velrato.app

class DeeplinksReadyCheck(private val viewModel: MainActivityViewModel) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return this.viewModel.getUserStatusUseCase.userRepository.isLoggedIn() && this.viewModel.securityLockEnabled && !this.viewModel.unlockPending && this.viewModel.locked
    }
}
