/*
 * Defers one of two three-argument calls through a Runnable. Kind 0 runs
 * ClientCore.runLoginWithOneTimeKey with two Strings and a LoginCallback. Any other kind calls b
 * on a v1_2 instance, passing a Context and an AppMetricaConfig.
 */
package com.melbevex.android.sdk.core;

import android.content.Context;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.impl.v1_2;

public final class AppMetricaConfigDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order must match the casts in run(): for kind 0 the first and second values are
     * the two Strings and the third is the callback.
     */
    public AppMetricaConfigDispatch(Object first, Object second, Object third, int kind) {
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
                ClientCore.runLoginWithOneTimeKey((String) first, (String) second, (LoginCallback) third);
                break;
            default:
                ((v1_2) first).b((Context) second, (AppMetricaConfig) third);
                break;
        }
    }
}
