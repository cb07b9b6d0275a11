/*
 * A Function0 chosen by kind. Kind 0 returns Unit, kind 1 returns ApiInitResponse.d(), kind 2
 * returns ApiSaleResponse.c(), and any other kind returns null.
 */
package app.ui.plan;

import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse;
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l0.Z0_2;

import z0.m_2;

public final class ResponseSupplier implements Function0 {
    public final int kind;

    public ResponseSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return ApiInitResponse.d();
            case 2:
                return ApiSaleResponse.c();
            default:
                // The static field a is read into a local that is never used, and the method then
                // returns null.
                Z0_2 compositionLocal = m_2.a;
                return null;
        }
    }
}
