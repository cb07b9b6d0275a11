/*
 * Given a Composer as its first argument, this function draws NumberInfoComposables.NumberInfoRow
 * for one indexed label and value pair using the stored weight.
 */
package app.esim.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import text.AnnotatedText;

public final class BoxedLayoutLambda implements Function2 {
    public final int index;
    public final AnnotatedText label;
    public final AnnotatedText value;
    public final float weight;
    public final int flags;
    /**
     * This value goes unchanged as the last argument to NumberInfoRow, after the changed mask, and
     * unlike flags it gets no extra bit.
     */
    public final int extra;

    public BoxedLayoutLambda(int index, AnnotatedText label, AnnotatedText value, float weight, int flags, int extra) {
        this.index = index;
        this.label = label;
        this.value = value;
        this.weight = weight;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer composer = (Composer) comp;
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        NumberInfoComposables.NumberInfoRow(index, label, value, weight, composer, changed, extra);
        return Unit.INSTANCE;
    }
}
