/*
 * Forwards a view model, an event callback, the back, social, pin-lock and manage callbacks and a
 * modifier to the settings screen composable. The constructor's changed argument is dropped, so
 * the screen receives flags derived from a fixed constant through ChangedFlags, whatever the
 * caller passed.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import com.velrato.feature_settings.presentation.SettingsViewModel;
import com.velrato.feature_settings.presentation.ui.SettingsScreenKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenContent implements Function2 {
    public final SettingsViewModel viewModel;
    public final Function1 onEvent;
    public final Function0 onBack;
    public final Function1 onSocial;
    public final Function0 onPinLock;
    public final Function0 onManage;
    public final Modifier modifier;

    public SettingsScreenContent(SettingsViewModel viewModel, Function1 onEvent, Function0 onBack, Function1 onSocial, Function0 onPinLock, Function0 onManage, Modifier modifier, int changed) {
        this.viewModel = viewModel;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onSocial = onSocial;
        this.onPinLock = onPinLock;
        this.onManage = onManage;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming changed value is only unboxed; it has no effect on the flags passed on.
        int changed = ChangedFlags.updateChangedFlags(1572865);
        SettingsScreenKt2.SettingsScreen(viewModel, onEvent, onBack, onSocial, onPinLock, onManage, modifier, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
