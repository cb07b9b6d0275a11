/*
 * Captures the arguments of ActionButtonsKt.LegalLinks (two click callbacks, a modifier and a
 * label) with the changed and default bit masks, and repeats that call each time invoke receives a
 * Composer; the Integer second argument is unboxed but not used.
 */
package app.ui.checkbox;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Function0 onPrivacyPolicyClick;
    public final Function0 onEulaClick;
    public final Modifier modifier;
    public final String label;
    public final int changed, defaultFlags;

    public ButtonContent(Function0 onPrivacyPolicyClick, Function0 onEulaClick, Modifier modifier, String label, int changed, int defaultFlags) {
        this.onPrivacyPolicyClick = onPrivacyPolicyClick;
        this.onEulaClick = onEulaClick;
        this.modifier = modifier;
        this.label = label;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 1 is ORed into the stored changed mask before updateChangedFlags, while defaultFlags
        // goes to LegalLinks untouched.
        int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
        ActionButtonsKt.LegalLinks(this.onPrivacyPolicyClick, this.onEulaClick, this.modifier, this.label, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
