/*
 * Calls ApiPayment.clarificationFieldsSerializer on every invoke and returns its result.
 */
package payment;

import com.renbero.msdk.core.data.source.network.entities.payment.ApiPayment;

import kotlin.jvm.functions.Function0;

public final class PaymentBProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ApiPayment.clarificationFieldsSerializer();
    }
}
