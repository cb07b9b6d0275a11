/*
 * A no-op Function0: invoke does nothing and returns Unit.INSTANCE.
 */
package app.sms.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
