/*
 * Listens on a flow of popup results and, only when the result is PopupResultArgs.End, starts the
 * view model's sign-out-confirm coroutine on its scope; every other result is ignored.
 */
package com.velrato.feature_settings.presentation;

import androidx.lifecycle.X_2;

import com.velrato.core.navigation.args.PopupResultArgs;

import continuations.Continuation2;

import coroutines.CoroutineBuilders;

import flows.FlowCollector;

import kotlin.Unit;

public final class SignOutResultCollector<T> implements FlowCollector {
    public final SettingsViewModel $viewModel;

    public SignOutResultCollector(SettingsViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        PopupResultArgs popupResultArgs = (PopupResultArgs) obj;
        // Signs out once the confirmation popup ends with the confirming result.
        if (popupResultArgs == PopupResultArgs.End) {
            SettingsViewModel settingsViewModel = this.$viewModel;
            // emit does not wait on the started job: it returns Unit right after the launch call,
            // so a later emission can arrive while sign-out is still running.
            CoroutineBuilders.launch(X_2.a(settingsViewModel), settingsViewModel.scope, null, new SettingsViewModel$onSignOutConfirm$1(settingsViewModel, null), 2);
        }
        return Unit.a;
    }
}
