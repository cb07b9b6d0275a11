/*
 * Lets Compose re-call WidgetsKt.labelInScope with a captured TopBarScope and AnnotatedText plus
 * the Composer it is given. The stored changed mask is OR-ed with 1 before updateChangedFlags.
 */
package app.contacts.ui2;

import app.ui.compose3.TopBarScope;

import richtext.AnnotatedText;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ListStateLambda implements Function2 {
    public final TopBarScope scope;
    public final AnnotatedText annotatedText;
    public final int changed;

    public ListStateLambda(TopBarScope scope, AnnotatedText annotatedText, int changed) {
        this.scope = scope;
        this.annotatedText = annotatedText;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Only the Composer argument is used; the Integer is unboxed and discarded.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        WidgetsKt.labelInScope(this.scope, this.annotatedText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
