/*
 * Function0 that returns the shared LiteralSerializer.descriptor on each call instead of building
 * one.
 */
package app.json;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplierThree implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LiteralSerializer.descriptor;
    }
}
