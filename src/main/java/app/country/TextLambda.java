/*
 * Replays CountryCodeRowKt.CountryCodeRow with three strings, a maxLines count, two long values
 * and a click callback, all captured at construction and passed on in the same order.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TextLambda implements Function2 {
    public final String title;
    public final String description;
    public final String buttonText;
    public final int maxLines;
    /**
     * letterSpacing and lineHeight are raw long values forwarded untouched; no conversion happens
     * here.
     */
    public final long letterSpacing;
    public final long lineHeight;
    public final Function1 onClick;

    public TextLambda(String title, String description, String buttonText, int maxLines, long letterSpacing, long lineHeight, Function1 onClick, int defaultFlags) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        Composer composer = (Composer) context;
        // A null second argument throws NullPointerException; any other value is ignored, and the
        // mask passed on is always 1.
        event.getClass();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0 | 1);
        CountryCodeRowKt.CountryCodeRow(this.title, this.description, this.buttonText, this.maxLines, this.letterSpacing, this.lineHeight, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
