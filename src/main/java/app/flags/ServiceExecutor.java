/*
 * Executor that forwards each runnable to the TaskDispatcher reached through the wrapped object's
 * a field, looking it up and passing it to AppMeasurement.checkInitialized on every execute call
 * rather than caching it.
 */
package app.flags;

import java.util.concurrent.Executor;

public final class ServiceExecutor implements Executor {
    public final com.google.android.gms.measurement.internal.b_2 appMeasurement;

    public ServiceExecutor(com.google.android.gms.measurement.internal.b_2 appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void execute(Runnable runnable) {
        TaskDispatcher dispatcher = appMeasurement.a.dispatcher;
        AppMeasurement.checkInitialized(dispatcher);
        dispatcher.post(runnable);
    }
}
