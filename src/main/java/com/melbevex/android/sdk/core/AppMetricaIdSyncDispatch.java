/*
 * Defers one of two three-argument calls through a Runnable. Kind 0 runs
 * ClientCore.runLoginWithAccessToken with two Strings and a LoginCallback. Any other kind calls
 * the static n_2.a with a D_2, an n_2 and a RequestConfig.
 */
package com.melbevex.android.sdk.core;

import io.appmetrica.analytics.idsync.impl.D_2;
import io.appmetrica.analytics.idsync.impl.n_2;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

public final class AppMetricaIdSyncDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind is the last constructor parameter, and the three arguments keep their order into first,
     * second and third.
     */
    public AppMetricaIdSyncDispatch(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (kind) {
            case 0:
                ClientCore.runLoginWithAccessToken((String) first, (String) second, (LoginCallback) third);
                break;
            default:
                n_2.a((D_2) first, (n_2) second, (RequestConfig) third);
                break;
        }
    }
}
