/*
 * Shows the loading popup with a back callback; both the constructor's changed value and the one
 * passed to invoke are ignored in favour of fixed flags.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsTopBarContent implements Function2 {
    public final Function0 onBack;

    public SettingsTopBarContent(int changed, Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        SettingsScreenKt.LoadingPopup(onBack, (Composer) obj, ChangedFlags.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
