/*
 * Holds the arguments of one ActivationScreen.PrimaryButton call so the call can be replayed later
 * with whatever Composer is passed to invoke, always returning Unit.
 */
package app.activation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionButtonComposable implements Function2 {
    public final int changed;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean selected;
    public final float size;
    public final String subtitle;
    public final String title;
    public final Modifier modifier;

    public ActionButtonComposable(String title, String subtitle, Function0 onClick, float size, boolean enabled, boolean selected, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.size = size;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is only null-checked through getClass and otherwise ignored;
        // the flags come from the stored changed field instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored mask before updateChangedFlags, and the field itself is
        // left untouched, so every invocation computes the same flags from the same stored value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActivationScreen.PrimaryButton(this.title, this.subtitle, this.onClick, this.size, this.enabled, this.selected, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
