/*
 * Runs one of three single-argument actions, chosen by kind. Kind 0 reports an invalid state for a
 * one-time-key login to its LoginCallback. Kind 1 sets a scan-timeout result on a b_2 capture
 * object. Every other kind passes an Object[] to v1_2.a.
 */
package com.melbevex.android.sdk.core;

import android.content.Intent;

import com.journeyapps.barcodescanner.b_2;

import io.appmetrica.analytics.impl.v1_2;

public final class LoginCallbackDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object target;

    public LoginCallbackDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ClientCore.notifyLoginWithOneTimeKeyInvalidState((LoginCallback) target);
                break;
            case 1:
                b_2 capture = (b_2) target;
                // The result Intent carries the scan action and a TIMEOUT extra set to true.
                // Result code 0 is set on capture.a before capture.a() is called.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                capture.a.setResult(0, intent);
                capture.a();
                break;
            default:
                // For this branch the target must be an Object[]. Any other type fails with
                // ClassCastException.
                v1_2.a((Object[]) target);
                break;
        }
    }
}
