/*
 * Runnable that defers a three-argument static call picked by kind: kind 0 passes a CallbackCall
 * and two Strings to CallbackCall.c, and any other kind passes an AFa1tSDK, a Context and an
 * Intent to AFa1tSDK.g.
 */
package app.callback.tasks;

import android.content.Context;
import android.content.Intent;

import com.appsflyer.internal.AFa1tSDK;
import com.melbevex.android.sdk.calls.callbacks.CallbackCall;

public final class IntentRunnable implements Runnable {
    public final Object second;
    public final Object third;
    public final int kind;
    public final Object first;

    /**
     * Unlike the two-object runnables here, kind comes last in this constructor, after the three
     * objects.
     */
    public IntentRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackCall.c((CallbackCall) this.first, (String) this.second, (String) this.third);
                return;
            default:
                AFa1tSDK.g((AFa1tSDK) this.first, (Context) this.second, (Intent) this.third);
                return;
        }
    }
}
