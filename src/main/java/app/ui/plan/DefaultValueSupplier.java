/*
 * A Function0 that returns Unit for kind 0 and ApiLinkMessage.a() for any other kind, with the
 * kind fixed at construction.
 */
package app.ui.plan;

import com.renbero.msdk.core.data.source.network.entities.init.translation.ApiLinkMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, including negative values.
                return ApiLinkMessage.a();
        }
    }
}
