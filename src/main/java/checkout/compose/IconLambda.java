package checkout.compose;

import I.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * iconRes goes to N5.n_2.h on every drawn pass. The size arguments 22 and 16 are fixed and do not
 * come from any field.
 */
public final class IconLambda implements Function2 {
    public final int iconRes;

    public IconLambda(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            I.l_2.a(0, composer, N5.n_2.f(R0_2.j(androidx.compose.ui.d_2.a_2.a, 22, 16), N5.n_2.h(this.iconRes, null, composer, 0, 2), false));
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
