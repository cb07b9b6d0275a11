/*
 * Calls the settings screen with the stored UI state, event callback and modifier, passing the
 * stored changed flags on.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;
import app.ui.UiState;

import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionContent implements Function2 {
    public final UiState uiState;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final int changed;

    public SettingsSectionContent(UiState uiState, Function1 onEvent, Modifier modifier, int changed) {
        this.uiState = uiState;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is forced on before the flags go through ChangedFlags: a stored value of 4 becomes
        // 5, while 5 stays 5.
        int flags = ChangedFlags.updateChangedFlags(changed | 1);
        SettingsScreenKt.SettingsScreen(uiState, onEvent, modifier, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
