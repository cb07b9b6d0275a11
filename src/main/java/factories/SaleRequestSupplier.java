/*
 * Supplies a value chosen by the id fixed at construction: id 0 returns
 * ApiGooglePaySaleRequest.d(), and any other id returns Payment.e().
 */
package factories;

import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePaySaleRequest;
import com.renbero.msdk.core.domain.entities.payment.Payment;

import kotlin.jvm.functions.Function0;

public final class SaleRequestSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int id;

    public SaleRequestSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ApiGooglePaySaleRequest.d();
            // Reached for every id except 0, negatives included.
            default:
                return Payment.e();
        }
    }
}
