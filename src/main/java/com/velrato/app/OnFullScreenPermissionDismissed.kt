/*
 * Records through its use case that the full-screen permission prompt was dismissed.
 */
package com.velrato.app

suspend fun MainActivityViewModel.onFullScreenPermissionDismissed() {
    markFullScreenPermissionUseCase(Unit)
}
