/*
 * Supplies a value chosen by the id fixed at construction: id 0 returns
 * ApiGooglePayAuthRequest.d(), and any other id returns Unit.
 */
package factories;

import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayAuthRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthRequestSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int id;

    public AuthRequestSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ApiGooglePayAuthRequest.d();
            // Every id other than 0, negatives included, ends here.
            default:
                return Unit.INSTANCE;
        }
    }
}
