// Stand-in for play-services-wallet's PaymentData (not served here): the stand-in never produces one.
package com.google.android.gms.wallet;

public final class PaymentData {
    private PaymentData() {
    }
}
