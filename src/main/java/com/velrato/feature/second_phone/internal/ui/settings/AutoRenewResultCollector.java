/*
 * Feeds confirmations to disable auto-renew into the settings view model. Each emitted
 * DisableAutoRenewResultArgs becomes an OnAutoRenewDisableConfirmed action carrying its phoneUid,
 * and that action is passed to onAction.
 */
package com.velrato.feature.second_phone.internal.ui.settings;

import com.velrato.feature.second_phone.internal.navigation.DisableAutoRenewResultArgs;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class AutoRenewResultCollector<T> implements FlowCollector {
    public final SecondPhoneSettingsViewModel viewModel;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Values of any other type throw ClassCastException out of emit.
        DisableAutoRenewResultArgs args = (DisableAutoRenewResultArgs) value;
        SecondPhoneSettingsActions.OnAutoRenewDisableConfirmed action = new SecondPhoneSettingsActions.OnAutoRenewDisableConfirmed(args.phoneUid);
        viewModel.onAction(action);
        // Returns without suspending, so delivery is done once onAction returns.
        return Unit.INSTANCE;
    }

    public AutoRenewResultCollector(SecondPhoneSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
