/*
 * Callable that starts the view model's delayed lock-state update in a new viewModelScope
 * coroutine, so invoke returns without waiting.
 */
package com.velrato.app

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ScheduleLockStateReset(private val viewModel: MainActivityViewModel) : Function0<Unit> {

    fun setLockStateAfterDelay() {
        // The coroutine is tied to the view model's scope and carries its exceptionHandler in its
        // context.
        this.viewModel.viewModelScope.launch(this.viewModel.exceptionHandler) {
            this@ScheduleLockStateReset.viewModel.setLockStateAfterDelay()
        }
    }

    override fun invoke() {
        setLockStateAfterDelay()
    }
}
