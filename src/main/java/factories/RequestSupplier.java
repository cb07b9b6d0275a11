/*
 * Supplies one of four results chosen by the id fixed at construction: 0 gives
 * ApiGooglePayRequest.c(), 1 gives Payment.b(), 2 a new d1_2, and any other id a random UUID.
 */
package factories;

import c0.d1_2;

import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayRequest;
import com.renbero.msdk.core.domain.entities.payment.Payment;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class RequestSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int id;

    public RequestSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ApiGooglePayRequest.c();
            case 1:
                return Payment.b();
            case 2:
                return new d1_2();
            // A new random UUID is made on each call rather than one being reused.
            default:
                return UUID.randomUUID();
        }
    }
}
