/*
 * Supplies a value chosen by the id fixed at construction: 0 returns
 * ApiGooglePayVerifyRequest.d(), 1 returns Payment.a(), and any other id returns the result of
 * ValueChecks.checkedValue on a fixed label.
 */
package factories;

import checks.ValueChecks;

import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayVerifyRequest;
import com.renbero.msdk.core.domain.entities.payment.Payment;

import kotlin.jvm.functions.Function0;

public final class VerifyRequestSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int id;

    public VerifyRequestSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ApiGooglePayVerifyRequest.d();
            case 1:
                return Payment.a();
            // Any id below 0 or above 1 ends here and passes the literal label through
            // ValueChecks.checkedValue.
            default:
                return ValueChecks.checkedValue("toString(...)");
        }
    }
}
