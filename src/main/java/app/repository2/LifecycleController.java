package app.repository2;

import app.model3.PaymentState;
import app.model3.PurchaseResult;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * getForeground and getBackground must never return null, even before restorePurchases or initialize.
 */
public interface LifecycleController {
    void restorePurchases();

    @NotNull
    SharedFlow<PaymentState> getForeground();

    @NotNull
    SharedFlow<PurchaseResult> getBackground();

    void initialize();
}
