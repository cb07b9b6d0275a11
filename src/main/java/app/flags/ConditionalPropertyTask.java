/*
 * Holds a name, origin, value and timestamp until run hands them to the held service's r method,
 * so the call can be deferred to any executor.
 */
package app.flags;

import com.google.android.gms.measurement.internal.b_2;

public final class ConditionalPropertyTask implements Runnable {
    public final String name;
    public final String origin;
    public final Object value;
    public final long timestamp;
    public final b_2 service;

    public ConditionalPropertyTask(b_2 measurementService, String str, String str2, Object obj, long j) {
        this.name = str;
        this.origin = str2;
        this.value = obj;
        this.timestamp = j;
        this.service = measurementService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The arguments go out in a different order from the constructor's: timestamp, value,
        // name, origin.
        this.service.r(this.timestamp, this.value, this.name, this.origin);
    }
}
