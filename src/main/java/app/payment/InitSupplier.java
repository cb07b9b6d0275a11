/*
 * Function0 whose kind picks the outcome: 0 always throws IllegalStateException, 1 returns null,
 * and any other kind returns ApiInitResponse.g(), so a caller using kind 0 must expect the
 * exception.
 */
package app.payment;

import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse;

import kotlin.jvm.functions.Function0;

import runtime.ScopeValue;
import scope.ScopeHolder;

public final class InitSupplier implements Function0 {
    public final int kind;

    public InitSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No PaymentOptions found!");
            case 1:
                ScopeValue scopeValue = ScopeHolder.appScope;
                return null;
            default:
                return ApiInitResponse.g();
        }
    }
}
