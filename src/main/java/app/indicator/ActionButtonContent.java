/*
 * Holds every argument of one CountryItem.CountryItemContent call and replays that call with
 * whatever Composer it is invoked with, always returning Unit. The title, callback, modifier and
 * style are kept as references, not copied.
 */
package app.indicator;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.j0_2;

// Restart lambda that recomposes the country item with the captured arguments
public final class ActionButtonContent implements Function2 {
    public final int iconRes;
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String subtitle;
    public final boolean selected;
    public final j0_2 textStyle;
    public final boolean enabled;
    /**
     * Both masks are stored untouched; each invocation sets only the lowest bit of changed, so 4
     * becomes 5, while defaults goes through as is.
     */
    public final int changed;
    public final int defaults;

    public ActionButtonContent(int iconRes, String title, Function0 onClick, Modifier modifier, String subtitle, boolean selected, j0_2 textStyle, boolean enabled, int changed, int defaults) {
        this.iconRes = iconRes;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.selected = selected;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = Le.g_2.b(this.changed | 1);
        CountryItem.CountryItemContent(this.iconRes, this.title, this.onClick, this.modifier, this.subtitle, this.selected, this.textStyle, this.enabled, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
