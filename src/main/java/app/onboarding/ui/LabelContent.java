/*
 * Draws a single country option row with its text, selection, enabled state, slot content and
 * click callback, replaying the flags captured when the row was created.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final Function3 content;
    public final Function0 onClick;
    /**
     * Changed flags captured at creation and replayed on every redraw.
     */
    public final int changed;
    /**
     * Defaults mask passed through unchanged as CountryOption's last argument.
     */
    public final int defaults;

    public LabelContent(String text, boolean selected, boolean enabled, Function3 content, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Sets bit 0 on the stored flags before conversion: stored 4 becomes 5, and stored 5 stays
        // 5.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        CountryOptionsKt.CountryOption(this.text, this.selected, this.enabled, this.content, this.onClick, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
