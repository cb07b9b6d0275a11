/*
 * Runnable that stops a WakefulService for one start id. Only when that stop succeeds does it log
 * and complete the wakeful intent it was given.
 */
package app.flags;

import android.app.Service;
import android.content.Intent;

public final class WakefulServiceStopper implements Runnable {
    public final Logger2 logger;
    public final Intent intent;
    public final ServiceHolder service;
    public final int startId;

    public WakefulServiceStopper(ServiceHolder service, int startId, Logger2 logger, Intent intent) {
        this.service = service;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Service androidService = this.service.service;
        // The held service must be a WakefulService, or the cast throws ClassCastException.
        WakefulService wakefulService = (WakefulService) androidService;
        // On Android, stopSelfResult returns false when a newer start request exists. In that case
        // the method returns early, leaving the intent uncompleted and the service running.
        if (!wakefulService.stopSelfResult(this.startId)) {
            return;
        }
        Logger2 logger = this.logger;
        logger.verbose.logValue(this.startId, "Local AppMeasurementService processed last upload request. StartId");
        // This log line uses the logger of the AppMeasurement instance for the service, not the
        // logger stored in this object.
        Logger2 logger2 = AppMeasurement.getInstance(androidService, null, null, null).logger;
        AppMeasurement.ensureInitialized(logger2);
        logger2.verbose.log("Completed wakeful intent.");
        wakefulService.completeWakefulIntent(this.intent);
    }
}
