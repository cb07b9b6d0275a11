/*
 * Holds one payment method, which may be null, stored exactly as given.
 */
package app.payment.ui;

import com.renbero.msdk.core.domain.entities.init.PaymentMethod;

import org.jetbrains.annotations.Nullable;

public final class PaymentMethodHolder {
    @Nullable
    public final PaymentMethod paymentMethod;

    public PaymentMethodHolder(@Nullable PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
