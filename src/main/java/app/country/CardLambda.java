/*
 * Holds every argument of CountryRowKt.CountryRow, including the onClick callback, and replays
 * that call with the supplied Composer when invoked, using a changed mask built from 0 | 1 = 1.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CardLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    /**
     * progress is a boxed Double, so it may be null and is forwarded to CountryRow as is.
     */
    public final Double progress;
    public final String hint;
    public final int maxLines;
    /**
     * start, end and width stay raw long values and reach CountryRow in the order the constructor
     * received them.
     */
    public final long start;
    public final long end;
    public final long width;
    public final Function1 onClick;

    public CardLambda(String title, String subtitle, boolean enabled, Double progress, String hint, int maxLines, long start, long end, long width, Function1 onClick, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.progress = progress;
        this.hint = hint;
        this.maxLines = maxLines;
        this.start = start;
        this.end = end;
        this.width = width;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        Composer composer = (Composer) context;
        // Dereferences the second argument, so a null value fails here with NullPointerException
        // before CountryRow runs.
        event.getClass();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0 | 1);
        CountryRowKt.CountryRow(this.title, this.subtitle, this.enabled, this.progress, this.hint, this.maxLines, this.start, this.end, this.width, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
