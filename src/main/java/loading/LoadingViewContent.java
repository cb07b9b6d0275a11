/*
 * Composable body that calls the loading indicator composable with the modifier, stroke width,
 * color, radius and gap captured at construction. Because it is a Function2 over Composer and
 * Integer, Compose can invoke it again on recomposition with the same stored values.
 */
package loading;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingViewContent implements Function2<Composer, Integer, Unit> {
    public final float gap;
    public final Modifier modifier;
    public final float radius;
    public final long color;
    public final float strokeWidth;

    public LoadingViewContent(Modifier modifier, float strokeWidth, long color, float radius, float gap, int i) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.radius = radius;
        this.gap = gap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // getClass() throws NullPointerException when num is null; apart from that check, the
        // number's value does not affect the call.
        num.getClass();
        // The changed flags passed on come from the constant 1 run through updateChangedFlags, not
        // from num.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        com.renbero.msdk.ui.views.loading.a_2.a(this.modifier, this.strokeWidth, this.color, this.radius, this.gap, composer, flags);
        return Unit.INSTANCE;
    }
}
