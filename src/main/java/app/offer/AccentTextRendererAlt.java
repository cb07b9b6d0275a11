/*
 * Behaves like AccentTextRenderer: it draws PlanCountdownRow from a stored colour, text and bold
 * flag, ignores the caller's integer and always passes updateChangedFlags(1).
 */
package app.offer;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccentTextRendererAlt implements Function2 {
    public final long accentColor;
    public final String text;
    public final boolean bold;

    /**
     * The constructor order is bold, text, flags, colour, while the call order is colour, text,
     * bold. Match fields by name, not by position.
     */
    public AccentTextRendererAlt(boolean bold, String text, int changedFlags, long accentColor) {
        this.accentColor = accentColor;
        this.text = text;
        this.bold = bold;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        int changed = ChangedFlags.updateChangedFlags(1);
        ZalviMexScreenKt.PlanCountdownRow(this.accentColor, this.text, this.bold, composer, changed);
        return Unit.INSTANCE;
    }
}
