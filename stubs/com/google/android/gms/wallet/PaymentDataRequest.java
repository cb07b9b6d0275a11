// Stand-in for play-services-wallet's PaymentDataRequest (not served here).
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    @NonNull
    public static PaymentDataRequest fromJson(@NonNull String json) {
        return new PaymentDataRequest();
    }
}
