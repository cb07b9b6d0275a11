/*
 * Two-argument lambda with two unrelated roles chosen by kind. The int constructor sets kind 0,
 * which composes InfoScreenKt.VersionLabel. The no-argument constructor sets kind 1, which returns
 * the value field of the FontStyle passed as the second argument.
 */
package app.terms.ui;

import app.font2.FontStyle;
import lazylist.LazyListBounds;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class SelectorLambda implements Function2 {
    public final int kind;

    public SelectorLambda() {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).getClass();
                int i = (1 & 1) | 1;
                InfoScreenKt.VersionLabel(ChangedFlags.updateChangedFlags(i), composer);
                return Unit.INSTANCE;
            default:
                // The cast checks the type of p1, but only p2 supplies the result.
                LazyListBounds lazyListBounds = (LazyListBounds) p1;
                return ((FontStyle) p2).value;
        }
    }

    public SelectorLambda(int i) {
        this.kind = 0;
    }
}
