/*
 * Calls TopBarKt2Kt.TitleText again with the captured text resource, modifier and flags, plus the
 * composer it receives, and returns Unit.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int textResId;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes the modifier last, but the call passes it second, after textResId.
     */
    public IconLambda(int textResId, int changed, int defaults, androidx.compose.ui.Modifier modifier) {
        this.textResId = textResId;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed has bit 0 forced on. textResId and defaults pass unchanged.
        TopBarKt2Kt.TitleText(this.textResId, this.modifier, composer, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
