/*
 * Records the full argument list of a SearchTopBarKt.SearchTopBar call and reissues the call each
 * time invoke is handed a Composer. Construction is plain field assignment. invoke casts the first
 * argument to Composer, unboxes the Integer second argument only to discard it, rebuilds three
 * changed masks, and passes every field in declaration order, then the composer, the masks and the
 * default mask. The fields are final and never altered, so each invocation sends the same values.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSurfaceContent implements Function2 {
    public final Modifier modifier;
    public final androidx.compose.ui.text.AnnotatedString colors;
    public final boolean enabled;
    public final String label;
    /**
     * Boxed Integer that is forwarded as is without unboxing, so a null passes through this class
     * without error.
     */
    public final Integer badgeCount;
    /**
     * Unlike the other callbacks this is a Function1; it sits between badgeCount and onClick in
     * both the constructor and the call order, so the two lists must stay aligned.
     */
    public final Function1 onLeading;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onTrailing;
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
     * Only this mask gets bit 0 set before ChangedFlags.updateChangedFlags; a stored 2 goes in as
     * 3.
     */
    public final int changedFlags;
    /**
     * Passed through ChangedFlags.updateChangedFlags as stored, with no bit added; the same holds
     * for changedFlags3.
     */
    public final int changedFlags2;
    public final int changedFlags3;
    /**
     * Given to SearchTopBar last, untouched by any rewriting.
     */
    public final int defaultFlags;

    public ComposableSurfaceContent(Modifier modifier, androidx.compose.ui.text.AnnotatedString colors, boolean enabled, String label, Integer badgeCount, Function1 onLeading, Function0 onClick, Function0 onLongClick, Function0 onTrailing, boolean selected, String description, Function0 onDismiss, androidx.compose.ui.text.TextStyle textStyle, boolean expanded, boolean checked, boolean loading, long elevation, float radius, boolean visible, float startPadding, float endPadding, androidx.compose.ui.text.TextStyle iconStyle, long backgroundColor, C0.b_2 shape, C0.b_2.c_2 interactionColors, boolean clipped, am.n_2 content, int changedFlags, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.label = label;
        this.badgeCount = badgeCount;
        this.onLeading = onLeading;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onTrailing = onTrailing;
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
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException if p1 is not a Composer; the unboxing that follows throws if
        // p2 is null.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        int changed2 = ChangedFlags.updateChangedFlags(this.changedFlags2);
        int changed3 = ChangedFlags.updateChangedFlags(this.changedFlags3);
        // The argument order mirrors the constructor's, so adding or reordering a field means
        // changing the constructor and this call together.
        SearchTopBarKt.SearchTopBar(this.modifier, this.colors, this.enabled, this.label, this.badgeCount, this.onLeading, this.onClick, this.onLongClick, this.onTrailing, this.selected, this.description, this.onDismiss, this.textStyle, this.expanded, this.checked, this.loading, this.elevation, this.radius, this.visible, this.startPadding, this.endPadding, this.iconStyle, this.backgroundColor, this.shape, this.interactionColors, this.clipped, this.content, composer, changed, changed2, changed3, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
