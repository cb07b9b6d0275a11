/*
 * Function0 whose kind picks a shared value: 0 returns ObjectSerializer.descriptor and any other
 * kind returns SharedDefaults.instance, with nothing created per call.
 */
package app.json;

import kotlin.jvm.functions.Function0;

import shared.SharedDefaults;

public final class SupplierFactory implements Function0 {
    public final int kind;

    public SupplierFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ObjectSerializer.descriptor;
            default:
                return SharedDefaults.instance;
        }
    }
}
