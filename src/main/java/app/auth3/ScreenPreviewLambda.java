/*
 * Function2 that runs PaymentMethodRowPreview with the given composer and g_2.b(1). It requires
 * the changed argument to be an Integer but ignores its value.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Le.g_2;

public final class ScreenPreviewLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        ((Integer) changedArg).getClass();
        PaymentMethodRowKt.PaymentMethodRowPreview(g_2.b(1), composer);
        return Unit.INSTANCE;
    }
}
