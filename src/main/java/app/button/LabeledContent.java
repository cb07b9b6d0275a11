/*
 * Captures the arguments for a TextButton call and replays them against the Composer given to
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

public final class LabeledContent implements Function2 {

    public final boolean enabled;
    public final Function0 action;
    public final int changed;
    public final int changedMask;
    public final float weight;
    public final Modifier modifier;
    public final ColorValue font;
    public final boolean flag;
    public final long padding;
    public final String label;
    public final long value;
    public final long spacing;

    /**
     * Parameters map by position: selected becomes enabled, visualTransformation becomes font,
     * shape becomes padding, color becomes flag, shapeWhenPressed becomes spacing, content becomes
     * action. value, shape and shapeWhenPressed are all longs, so swapping any two compiles but
     * changes the call.
     */
    public LabeledContent(String label, long value, boolean selected,
        float weight, Modifier modifier, ColorValue visualTransformation,
        long shape, boolean color, long shapeWhenPressed, Function0 content, int changed, int changedMask) {
        this.label = label;
        this.value = value;
        this.enabled = selected;
        this.weight = weight;
        this.modifier = modifier;
        this.font = visualTransformation;
        this.padding = shape;
        this.flag = color;
        this.spacing = shapeWhenPressed;
        this.action = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        ((Integer) p2).intValue();
        Composer composer = (Composer) o;
        // changed gets bit 0 set and passes through updateChangedFlags; changedMask is forwarded
        // as stored.
        ButtonsKt2.TextButton(this.label, this.value, this.enabled, this.weight, this.modifier, this.font,
            this.padding, this.flag, this.spacing, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedMask);
        return Unit.INSTANCE;
    }
}
