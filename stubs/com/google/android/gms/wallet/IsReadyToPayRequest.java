// Stand-in for play-services-wallet's IsReadyToPayRequest (not served here).
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    @NonNull
    public static IsReadyToPayRequest fromJson(@NonNull String json) {
        return new IsReadyToPayRequest();
    }
}
