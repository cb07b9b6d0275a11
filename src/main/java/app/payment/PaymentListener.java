/*
 * Callback with separate methods for a completed and a failed Payment, both declaring a non-null
 * argument.
 */
package app.payment;

import com.renbero.msdk.core.domain.entities.payment.Payment;

import org.jetbrains.annotations.NotNull;

public interface PaymentListener {
    void onCompleteWithSuccess(
            @NotNull Payment payment);

    void onPaymentFailed(
            @NotNull Payment payment);
}
