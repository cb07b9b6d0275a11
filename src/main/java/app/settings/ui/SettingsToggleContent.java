/*
 * Shows the account section with a stored enabled flag and click callback, ignoring the
 * constructor's changed argument.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsToggleContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    public SettingsToggleContent(boolean enabled, Function0 onClick, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags passed on come from a fixed value, not from the unboxed incoming one.
        SettingsScreenKt.AccountSection(this.enabled, this.onClick, (Composer) obj, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
