/*
 * Captures every argument of a SearchTopBarLayout call so that the call can be made again later
 * with a Composer supplied from outside. The constructor only stores values. invoke, the Function2
 * entry point, takes the Composer as its first argument, unboxes and discards the Integer second
 * argument, and then replays SearchTopBarLayout with the stored fields in their declared order
 * plus an updated changed mask. The fields are final and never reassigned, so each invocation
 * passes the same inputs.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCardContent implements Function2 {
    public final Modifier modifier;
    public final androidx.compose.ui.text.AnnotatedString colors;
    public final boolean enabled;
    public final String label;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final Function0 onTrailing;
    public final Function0 onLeading;
    public final boolean selected;
    public final String description;
    public final Function0 onDismiss;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final boolean expanded;
    public final boolean checked;
    public final boolean loading;
    public final long elevation;
    public final float radius;
    public final boolean visible;
    public final float startPadding;
    public final float endPadding;
    public final androidx.compose.ui.text.TextStyle iconStyle;
    public final long backgroundColor;
    public final C0.b_2 shape;
    public final C0.b_2.c_2 interactionColors;
    public final boolean clipped;
    public final am.n_2 content;
    /**
     * Changed-flags mask recorded at construction and never mutated; invoke derives the mask it
     * passes downstream from this value on every call.
     */
    public final int changedFlags;

    /**
     * Assigns each parameter to the field of the same name without checks, so null references and
     * out-of-range numbers reach SearchTopBarLayout unchanged.
     */
    public ComposableCardContent(Modifier modifier, androidx.compose.ui.text.AnnotatedString colors, boolean enabled, String label, Function1 onClick, Function0 onLongClick, Function0 onTrailing, Function0 onLeading, boolean selected, String description, Function0 onDismiss, androidx.compose.ui.text.TextStyle textStyle, boolean expanded, boolean checked, boolean loading, long elevation, float radius, boolean visible, float startPadding, float endPadding, androidx.compose.ui.text.TextStyle iconStyle, long backgroundColor, C0.b_2 shape, C0.b_2.c_2 interactionColors, boolean clipped, am.n_2 content, int changedFlags) {
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onTrailing = onTrailing;
        this.onLeading = onLeading;
        this.selected = selected;
        this.description = description;
        this.onDismiss = onDismiss;
        this.textStyle = textStyle;
        this.expanded = expanded;
        this.checked = checked;
        this.loading = loading;
        this.elevation = elevation;
        this.radius = radius;
        this.visible = visible;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.iconStyle = iconStyle;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.interactionColors = interactionColors;
        this.clipped = clipped;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // A p1 that is not a Composer throws ClassCastException here; the p2 unboxing on the next
        // statement also throws if p2 is null or not an Integer, though its value is otherwise
        // unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is ORed into the stored mask before ChangedFlags.updateChangedFlags, so a stored
        // mask of 0 goes in as 1 and one of 6 goes in as 7.
        SearchTopBarKt.SearchTopBarLayout(this.modifier, this.colors, this.enabled, this.label, this.onClick, this.onLongClick, this.onTrailing, this.onLeading, this.selected, this.description, this.onDismiss, this.textStyle, this.expanded, this.checked, this.loading, this.elevation, this.radius, this.visible, this.startPadding, this.endPadding, this.iconStyle, this.backgroundColor, this.shape, this.interactionColors, this.clipped, this.content, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
