/*
 * Draws a selectable option row with its title, subtitle, selection, click callback, slot content,
 * optional icon and enabled state, replaying the changed and defaults masks captured at creation.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Function0 onClick;
    public final Function3 content;
    /**
     * A boxed Integer, so it can hold null, and it is forwarded to SelectableOption as is.
     */
    public final Integer iconRes;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public OptionRowContent(String title, String subtitle, boolean selected, Function0 onClick, Function3 content, Integer iconRes, boolean enabled, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // ORs bit 0 into the captured flags: captured 0 becomes 1, and captured 6 becomes 7.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        // The defaults mask goes last, after the flags, unchanged.
        CountryOptionsKt.SelectableOption(this.title, this.subtitle, this.selected, this.onClick, this.content, this.iconRes, this.enabled, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
