/*
 * Handles the continue click on the notification permission screen. Each invoke launches a
 * coroutine in the view model's viewModelScope, which is cancelled when the view model is cleared.
 * The coroutine runs the continue step with the stored fromSettings flag, and invoke returns Unit
 * without waiting for it.
 */
package com.velrato.feature_notifications.notification_permission;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineBuilders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinueClickAction implements Function0 {
    public final NotificationPermissionViewModel viewModel;
    /**
     * Captured at construction and handed unchanged to every launched coroutine.
     */
    public final boolean fromSettings;

    public ContinueClickAction(NotificationPermissionViewModel viewModel, boolean fromSettings) {
        this.viewModel = viewModel;
        this.fromSettings = fromSettings;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NotificationPermissionViewModel notificationPermissionViewModel = this.viewModel;
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(notificationPermissionViewModel), null, null, new NotificationPermissionViewModel$onContinueClicked$1$1(this.fromSettings, notificationPermissionViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
