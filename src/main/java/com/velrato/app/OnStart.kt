/*
 * Emits the full-screen permission dialog effect only when the use case requires it.
 */
package com.velrato.app

suspend fun MainActivityViewModel.onStart() {
    if (isNeedToAskFullScreenPermissionUseCase(Unit)) {
        sendEffect(UiEffect.ShowFullScreenPermissionDialog)
    }
}
