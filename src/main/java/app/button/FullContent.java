/*
 * Captures eighteen arguments for a FullButton call and replays them, in the same order, against
 * the Composer handed to invoke, returning Unit.
 */
package app.button;

import graphics.ColorValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullContent implements Function2 {

    public final boolean flag2;
    public final Function0 action;
    public final boolean enabled;
    public final float weight;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final float scale;
    public final Modifier modifier;
    public final ColorValue textStyle2;
    public final boolean flag;
    public final long padding;
    public final String label;
    public final long padding2;
    public final float elevation;
    public final Function2 content;
    public final ColorValue textStyle;
    public final long spacing;

    /**
     * Parameters map by position: elevation becomes flag, tonalElevation flag2, ll textStyle2, l2
     * spacing, l3 padding, l4 padding2, fl elevation. The three booleans, three floats, three
     * longs and two ColorValues share types, so a reordered argument compiles and silently moves a
     * value into another field.
     */
    public FullContent(String str, boolean selected, Modifier modifier, boolean elevation, boolean tonalElevation, float weight, float scale, Function2 content,
                       ColorValue textStyle, ColorValue ll, long l2, long l3, long l4, float fl, Function0 action, int changed1, int changed2, int changed3) {
        this.label = str;
        this.enabled = selected;
        this.modifier = modifier;
        this.flag = elevation;
        this.flag2 = tonalElevation;
        this.weight = weight;
        this.scale = scale;
        this.content = content;
        this.textStyle = textStyle;
        this.textStyle2 = ll;
        this.spacing = l2;
        this.padding = l3;
        this.padding2 = l4;
        this.elevation = fl;
        this.action = action;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        ((Integer) p2).intValue();
        // Only the first flag word gets bit 0 set before updateChangedFlags; the second goes
        // through updateChangedFlags as stored, and changed3 is forwarded raw as the last
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1);
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed2);
        ButtonsKt2.FullButton(this.label, this.enabled, this.modifier, this.flag, this.flag2, this.weight, this.scale, this.content,
            this.textStyle, this.textStyle2, this.spacing, this.padding, this.padding2, this.elevation, this.action, (Composer) composer,
            changedFlags, flags, this.changed3);
        return Unit.INSTANCE;
    }
}
