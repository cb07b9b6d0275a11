/*
 * Given a Composer as its first argument, this function draws NumberInfoDialogs.ContactRow with
 * the stored size and click callback. The changed mask is always derived from the constant 1.
 */
package app.esim.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressLambda implements Function2 {
    public final float size;
    public final Function0 onClick;

    public ProgressLambda(float size, int flags, Function0 onClick) {
        this.size = size;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer composer = (Composer) comp;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        NumberInfoDialogs.ContactRow(size, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
