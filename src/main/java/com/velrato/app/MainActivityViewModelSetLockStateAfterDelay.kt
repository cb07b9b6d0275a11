/*
 * Waits one second, then sets the lock state to true through the view model's use case.
 */
package com.velrato.app

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun MainActivityViewModel.setLockStateAfterDelay() {
    delay(TimeUnit.SECONDS.toMillis(1))
    setLockStateUseCase(true)
}
