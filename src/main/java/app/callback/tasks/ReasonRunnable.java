/*
 * Runnable that defers a three-argument static call picked by kind: kind 0 passes a CallbackCall,
 * a Map and a CallDisconnectReason to CallbackCall.k, and any other kind passes a
 * FacebookAttribution, a ContentResolver and a WeakReference to FacebookAttribution.a.
 */
package app.callback.tasks;

import android.content.ContentResolver;

import com.qonversion.android.sdk.internal.FacebookAttribution;
import com.melbevex.android.sdk.calls.CallDisconnectReason;
import com.melbevex.android.sdk.calls.callbacks.CallbackCall;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ReasonRunnable implements Runnable {
    public final Object second;
    public final Object third;
    public final int kind;
    public final Object first;

    /**
     * Kind comes last; the three objects are cast to their branch's types only when run executes.
     */
    public ReasonRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackCall.k((CallbackCall) this.first, (Map) this.second, (CallDisconnectReason) this.third);
                return;
            default:
                FacebookAttribution.a((FacebookAttribution) this.first, (ContentResolver) this.second, (WeakReference) this.third);
                return;
        }
    }
}
