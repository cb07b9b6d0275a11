/*
 * Captures every argument of one settings row and replays SettingsItem with them each time Compose
 * invokes this lambda.
 */
package app.settings.ui;

import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsRowLambda implements Function2 {
    public final int index;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final boolean enabled;
    public final int changed;
    public final int changedExtra;

    public SettingsRowLambda(int index, String text, Function0 onClick, Modifier modifier, long color, boolean enabled, int changed, int changedExtra) {
        this.index = index;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer c = (Composer) o1;
        ((Integer) o2).getClass();
        // Bit 1 is forced on before updateChangedFlags, so changed 0 becomes 1 and changed 6
        // becomes 7. changedExtra passes through unaltered.
        int changedFlags = ChangedFlags.updateChangedFlags(changed | 1);
        SettingsScreenKt.SettingsItem(index, text, onClick, modifier, color, enabled, c, changedFlags, changedExtra);
        return Unit.INSTANCE;
    }
}
