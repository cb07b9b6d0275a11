/*
 * Returns a newly constructed Typography.TextStyles on every invoke call.
 */
package app.esim.theme;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Typography.TextStyles();
    }
}
