/*
 * Runs a user property update against the connected measurement service, passing either the
 * payload or null depending on clearPayload.
 */
package app.flags;

import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

public final class UserPropertyTask implements Runnable {
    public final zzr clientInfo;
    public final boolean clearPayload;
    public final zzpl payload;
    public final ServiceConnector owner;

    public UserPropertyTask(ServiceConnector serviceConnector, zzr zzr, boolean z, zzpl zzpl) {
        this.clientInfo = zzr;
        this.clearPayload = z;
        this.payload = zzpl;
        this.owner = serviceConnector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceConnector serviceConnector = this.owner;
        IAppMeasurementService iAppMeasurementService = serviceConnector.service;
        // Without a connection the update is dropped and logged as an error, and onServiceCallDone
        // is not called on this path.
        if (iAppMeasurementService == null) {
            Logger2 logger = serviceConnector.appMeasurement.logger;
            AppMeasurement.checkLogger(logger);
            logger.error.log("Discarding data. Failed to set user property");
            return;
        }
        // When clearPayload is true, null is sent in place of the payload, so the payload field is
        // ignored.
        serviceConnector.setUserPropertyOnService(iAppMeasurementService, this.clearPayload ? null : this.payload, this.clientInfo);
        this.owner.onServiceCallDone();
    }
}
