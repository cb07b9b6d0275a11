/*
 * Captures the arguments of an event call so that the held service's p method can run them later
 * on an executor.
 */
package app.flags;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.b_2;

public final class EventTask implements Runnable {
    public final String appId;
    public final String origin;
    public final Bundle params;
    public final boolean isGlobal;
    public final boolean isRealtime;
    public final boolean isPersisted;
    public final long timestamp;
    public final long eventTime;
    public final b_2 service;

    /**
     * The parameter order differs from the field order: the first boolean is isPersisted, then
     * isGlobal, then isRealtime. Swapping them at a call site silently changes which flag is set.
     */
    public EventTask(b_2 measurementService, String str, String str2, long j, long j2, Bundle bundle, boolean z, boolean z2, boolean z3) {
        this.appId = str;
        this.origin = str2;
        this.timestamp = j;
        this.eventTime = j2;
        this.params = bundle;
        this.isPersisted = z;
        this.isGlobal = z2;
        this.isRealtime = z3;
        this.service = measurementService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.isGlobal;
        boolean z2 = this.isRealtime;
        // The booleans go to p in isPersisted, isGlobal, isRealtime order, which matches the
        // constructor's order.
        this.service.p(this.appId, this.origin, this.timestamp, this.eventTime, this.params, this.isPersisted, z, z2);
    }
}
