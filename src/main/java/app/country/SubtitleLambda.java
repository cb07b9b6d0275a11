/*
 * Replays PlatformRow.PlatformRowContent with a captured title, subtitle, int color, long size and
 * click callback whenever invoked with a Composer, forwarding the arguments in constructor order.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SubtitleLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final int color;
    public final long size;
    public final Function1 onClick;

    public SubtitleLambda(String title, String subtitle, int color, long size, Function1 onClick, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.size = size;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        Composer composer = (Composer) context;
        // Null-checks the second argument only; the changed mask is fixed at 0 | 1 = 1 regardless
        // of what that argument holds.
        event.getClass();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0 | 1);
        PlatformRow.PlatformRowContent(this.title, this.subtitle, this.color, this.size, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
