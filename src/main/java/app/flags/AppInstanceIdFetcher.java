/*
 * Fetches the app instance id from the bound measurement service on a worker thread and publishes
 * it through a shared AtomicReference. The run method holds the reference's monitor for the whole
 * call and calls notify on every exit path, so a thread waiting on that reference is woken whether
 * the fetch succeeds, is refused or fails. When analytics storage consent is granted and the
 * service is connected, a non-null id is cached in the measurement service and persisted in
 * settings. When consent is denied, both copies are cleared to null.
 */
package app.flags;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher implements Runnable {
    /**
     * Serves as both the result slot and the monitor that notify wakes. It keeps its previous
     * value when the service is not connected or the remote call throws.
     */
    public final AtomicReference resultHolder;
    public final zzr clientInfo;
    public final ServiceConnector owner;

    public AppInstanceIdFetcher(ServiceConnector serviceConnector, AtomicReference atomicReference, zzr zzr) {
        this.resultHolder = atomicReference;
        this.clientInfo = zzr;
        Objects.requireNonNull(serviceConnector);
        this.owner = serviceConnector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AtomicReference atomicReference = this.resultHolder;
        synchronized (atomicReference) {
            try {
                try {
                    AppMeasurement appMeasurement = this.owner.appMeasurement;
                    ConsentSettings settings = appMeasurement.settings;
                    AppMeasurement.checkSettings(settings);
                    // The service is asked only when analytics storage consent is granted;
                    // otherwise the branch below clears the stored copies.
                    if (settings.getConsent().isGranted(zzjk.ANALYTICS_STORAGE)) {
                        IAppMeasurementService iAppMeasurementService = this.owner.service;
                        if (iAppMeasurementService == null) {
                            Logger2 logger = appMeasurement.logger;
                            AppMeasurement.checkLogger(logger);
                            logger.error.log("Failed to get app instance id");
                            atomicReference.notify();
                            return;
                        }
                        // The remote result is stored first and then read back, so the null check
                        // and the caching use the same value the waiting thread will see.
                        atomicReference.set(iAppMeasurementService.getAppInstanceId(this.clientInfo));
                        String str = (String) atomicReference.get();
                        // A null id is still published in the reference, but it is neither cached
                        // nor persisted, so earlier stored values are left as they were.
                        if (str != null) {
                            b_2 measurementService = this.owner.appMeasurement.measurementService;
                            AppMeasurement.checkService(measurementService);
                            measurementService.g.set(str);
                            ConsentSettings settings2 = appMeasurement.settings;
                            AppMeasurement.checkSettings(settings2);
                            settings2.appInstanceIdStore.store(str);
                        }
                        // This is reached only after the remote call returns; the disconnected,
                        // consent-denied and exception paths skip it.
                        this.owner.onServiceCallDone();
                        atomicReference.notify();
                        return;
                    }
                    Logger2 logger2 = appMeasurement.logger;
                    AppMeasurement.checkLogger(logger2);
                    logger2.info.log("Analytics storage consent denied; will not get app instance id");
                    // With consent denied, the in-memory copy, the persisted copy and the
                    // published result are all set to null, so no earlier id survives.
                    b_2 measurementService2 = this.owner.appMeasurement.measurementService;
                    AppMeasurement.checkService(measurementService2);
                    measurementService2.g.set(null);
                    ConsentSettings settings3 = appMeasurement.settings;
                    AppMeasurement.checkSettings(settings3);
                    settings3.appInstanceIdStore.store(null);
                    atomicReference.set(null);
                    atomicReference.notify();
                } catch (RemoteException e) {
                    Logger2 logger3 = this.owner.appMeasurement.logger;
                    AppMeasurement.checkLogger(logger3);
                    logger3.error.logWithArg(e, "Failed to get app instance id");
                    atomicReference.notify();
                }
            } catch (Throwable th) {
                atomicReference.notify();
                throw th;
            }
        }
    }
}
