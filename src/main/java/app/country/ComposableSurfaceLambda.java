/*
 * Replays SummaryViews.ClickableCard with a captured ContentAlignment, color, Function0 callback,
 * DpKt shape and ComposableLambdaImpl body. The field flags feeds the recomputed mask. The field
 * named changed is passed through untouched as the final argument.
 */
package app.country;

import platform.ContentAlignment;

import app.units2.DpKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSurfaceLambda implements Function2 {
    public final ContentAlignment painter;
    public final long color;
    public final Function0 content;
    public final DpKt shape;
    public final ComposableLambdaImpl body;
    public final int flags;
    public final int changed;

    public ComposableSurfaceLambda(ContentAlignment painter, long color, Function0 content, DpKt shape, ComposableLambdaImpl body, int flags, int changed) {
        this.painter = painter;
        this.color = color;
        this.content = content;
        this.shape = shape;
        this.body = body;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        Composer composer = (Composer) context;
        event.getClass();
        // This local changed shadows the field of the same name; it is flags with bit 0 set, so
        // flags 4 gives 5.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SummaryViews.ClickableCard(this.painter, this.color, this.content, this.shape, this.body, composer, changed, this.changed);
        return Unit.INSTANCE;
    }
}
