/*
 * Stores the ten inputs of a ModalBottomSheetHost.ModalBottomSheet call and repeats that call
 * whenever it is invoked as a two-argument function with a Composer and a boxed int. The boxed
 * invoke unpacks both arguments and returns Unit, while the typed invoke does the drawing.
 */
package app.esim.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import graphics.ContentAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickableLambda implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final long color;
    public final boolean checked;
    public final float elevation;
    public final float padding;
    public final ContentAlignment colors;
    public final ComposableLambdaImpl content;
    /**
     * Change mask of the captured call, later or-ed with 1 and passed through updateChangedFlags;
     * defaultFlags goes through as is.
     */
    public final int changed;
    public final int defaultFlags;

    public ClickableLambda(Function0 onClick, boolean enabled, long color, boolean checked, float elevation, float padding, ContentAlignment colors, ComposableLambdaImpl content, int changed, int defaultFlags) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.color = color;
        this.checked = checked;
        this.elevation = elevation;
        this.padding = padding;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Argument order must follow ModalBottomSheet's parameter list: enabled and checked are both
     * booleans, so swapping them would still compile.
     */
    public final void invoke(Composer $composer, int it) {
        Composer composer = $composer;
        ModalBottomSheetHost.ModalBottomSheet(this.onClick, this.enabled, this.color, this.checked, this.elevation, this.padding, this.colors, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
    }
}
