// Stand-in for play-services-wallet's PaymentsClient (not served here): never ready to pay, every payment is cancelled.
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    PaymentsClient() {
    }

    @NonNull
    public Task<Boolean> isReadyToPay(@NonNull IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    @NonNull
    public Task<PaymentData> loadPaymentData(@NonNull PaymentDataRequest request) {
        return Tasks.forCanceled();
    }
}
