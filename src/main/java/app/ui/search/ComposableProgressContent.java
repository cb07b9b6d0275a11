/*
 * Stores the arguments of an EsimTopBarKt.EsimTopBar call so the call can be repeated with a
 * Composer supplied later through invoke. The constructor copies each value into a final field.
 * invoke casts its first argument to Composer, unboxes and ignores the second, and then calls
 * EsimTopBar with the fields in their declared order, followed by the composer, two rewritten
 * changed masks and the untouched default mask.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableProgressContent implements Function2 {
    public final Modifier modifier;
    public final androidx.compose.ui.text.AnnotatedString colors;
    public final androidx.compose.ui.text.AnnotatedString track;
    public final Function0 onClick;
    public final int size;
    /**
     * startPadding and endPadding are both androidx.compose.ui.text.TextStyle, and colors and track are both androidx.compose.ui.text.AnnotatedString. A swap
     * in either pair compiles silently.
     */
    public final androidx.compose.ui.text.TextStyle startPadding;
    public final androidx.compose.ui.text.TextStyle endPadding;
    public final float progress;
    public final float strokeWidth;
    public final boolean enabled;
    public final float radius;
    public final am.n_2 shape;
    /**
     * First changed mask; invoke sets bit 0 on it before rewriting, so a stored 8 is passed to
     * ChangedFlags.updateChangedFlags as 9.
     */
    public final int changedFlags;
    /**
     * Second changed mask, rewritten by ChangedFlags.updateChangedFlags with no bit added.
     */
    public final int changedFlags2;
    /**
     * Default mask forwarded to EsimTopBar exactly as stored.
     */
    public final int defaultFlags;

    public ComposableProgressContent(Modifier modifier, androidx.compose.ui.text.AnnotatedString colors, androidx.compose.ui.text.AnnotatedString track, Function0 onClick, int size, androidx.compose.ui.text.TextStyle startPadding, androidx.compose.ui.text.TextStyle endPadding, float progress, float strokeWidth, boolean enabled, float radius, am.n_2 shape, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.colors = colors;
        this.track = track;
        this.onClick = onClick;
        this.size = size;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.progress = progress;
        this.strokeWidth = strokeWidth;
        this.enabled = enabled;
        this.radius = radius;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        // The two masks are derived independently on each invoke from final fields, so repeated
        // invocations pass identical values.
        int changed2 = ChangedFlags.updateChangedFlags(this.changedFlags2);
        EsimTopBarKt.EsimTopBar(this.modifier, this.colors, this.track, this.onClick, this.size, this.startPadding, this.endPadding, this.progress, this.strokeWidth, this.enabled, this.radius, this.shape, composer, changed, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
