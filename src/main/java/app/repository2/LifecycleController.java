package app.repository2;

import app.model3.PaymentState;
import app.model3.PurchaseResult;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * getForeground and getBackground must never return null, even before start or initialize.
 */
public interface LifecycleController {
    void start();

    @NotNull
    SharedFlow<PaymentState> getForeground();

    @NotNull
    SharedFlow<PurchaseResult> getBackground();

    void initialize();
}
