/*
 * Captures the arguments for a LabeledButton call and replays them against the Composer passed to
 * invoke, returning Unit.
 */
package app.button;

import graphics.ColorValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledContent implements Function2 {

    public final boolean flag2;
    public final Function2 content;
    public final boolean enabled;
    public final Function0 action;
    public final int changed;
    public final int changedMask1;
    public final int changedMask2;
    public final float weight;
    public final Modifier modifier;
    public final ColorValue textStyle;
    public final boolean flag;
    public final long padding;
    public final String label;
    public final long spacing;

    /**
     * Parameters map by position: l becomes textStyle, l1 padding, elevation flag, tonalElevation
     * flag2, l2 spacing, correctShape action. The two longs and the three booleans share types, so
     * only their position keeps them apart; a swap compiles and changes the button.
     */
    public StyledContent(String str, boolean selected, float weight, Modifier modifier, ColorValue l,
                         long l1, boolean elevation, boolean tonalElevation, long l2, Function2 content, Function0 correctShape,
                         int changed, int changedMask1, int changedMask2) {
        this.label = str;
        this.enabled = selected;
        this.weight = weight;
        this.modifier = modifier;
        this.textStyle = l;
        this.padding = l1;
        this.flag = elevation;
        this.flag2 = tonalElevation;
        this.spacing = l2;
        this.content = content;
        this.action = correctShape;
        this.changed = changed;
        this.changedMask1 = changedMask1;
        this.changedMask2 = changedMask2;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        ((Integer) p2).intValue();
        Composer composer = (Composer) o;
        // The first flag word gets bit 0 set before updateChangedFlags, the second goes through
        // updateChangedFlags unchanged, and changedMask2 is passed raw as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedMask1);
        ButtonsKt2.LabeledButton(this.label, this.enabled, this.weight, this.modifier, this.textStyle, this.padding, this.flag, this.flag2, this.spacing, this.content, this.action, composer,
            flags, flags1, this.changedMask2);
        return Unit.INSTANCE;
    }
}
