/*
 * Packs two functions into one class selected by kind: kind 0 composes the whole price comparison
 * screen, while kind 1 converts a list of text spans using a Density. The no-argument constructor
 * gives kind 1 and the int constructor gives kind 0 whatever its argument.
 */
package app.ui2;

import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceComparisonScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import text.AnnotatedText;
import text.SpanMapper;

import unit.Density;

public final class PriceComparisonLambda implements Function2 {
    public final int kind;

    public PriceComparisonLambda() {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object density, Object spans) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) density;
                ((Integer) spans).intValue();
                PriceComparisonScreenKt.PriceComparisonScreen(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                Density density2 = (Density) density;
                List<AnnotatedText.Span> spans2 = (List) spans;
                // Each span is mapped in order with the default options and the same density; the
                // list is sized up front, and an empty input yields an empty list.
                ArrayList result = new ArrayList(spans2.size());
                int size = spans2.size();
                for (int i = 0; i < size; i++) {
                    result.add(SpanMapper.map(spans2.get(i), SpanMapper.DEFAULT_OPTIONS, density2));
                }
                return result;
        }
    }

    public PriceComparisonLambda(int i) {
        this.kind = 0;
    }
}
