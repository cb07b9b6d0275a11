/*
 * A ContentTypes subclass whose execute calls m on the held measurement service. The constructor
 * rejects a null service when the task is built rather than when it runs.
 */
package app.flags;

import com.google.android.gms.measurement.internal.b_2;

import java.util.Objects;

public final class ServiceInitTask extends ContentTypes {
    public final b_2 service;

    public ServiceInitTask(b_2 measurementService, ServiceComponents serviceComponents) {
        super(serviceComponents);
        Objects.requireNonNull(measurementService);
        this.service = measurementService;
    }

    @Override
    public final void execute() {
        this.service.m();
    }
}
