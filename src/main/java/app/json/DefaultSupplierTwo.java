/*
 * Function0 that returns the shared NullSerializer.descriptor on every call.
 */
package app.json;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplierTwo implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NullSerializer.descriptor;
    }
}
