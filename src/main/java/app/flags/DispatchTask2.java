/*
 * One Runnable does two unrelated jobs, selected by the mode that each constructor sets. Mode 0
 * asks a connected measurement service to reset data for the given zzr. Mode 1 reports
 * EXECUTE_ASYNC_TIMEOUT with result 7 and b_2.k to a billing connection, then passes b_2.k and a
 * new ContentTypes to a product details listener. The data and target fields hold different types
 * in each mode and are cast back in run, so they must stay paired with the mode set by the
 * matching constructor.
 */
package app.flags;

import android.os.RemoteException;

import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.measurement.internal.zzr;

import app.channel.BillingConnection;
import app.channel.ContentTypes;
import app.channel.ProductDetailsListener;

public final class DispatchTask2 implements Runnable {
    public final int mode;
    public final Object data;
    public final Object target;

    public DispatchTask2(BillingConnection godInterface, ProductDetailsListener productDetailsResponseListener) {
        this.mode = 1;
        this.data = godInterface;
        this.target = productDetailsResponseListener;
    }

    public DispatchTask2(ServiceConnector serviceConnector, zzr zzr) {
        this.mode = 0;
        this.data = zzr;
        this.target = serviceConnector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any mode other than 0 takes the billing branch; the two constructors set mode only to 0
        // or 1.
        switch (this.mode) {
            case 0:
                ServiceConnector serviceConnector = (ServiceConnector) this.target;
                IAppMeasurementService iAppMeasurementService = serviceConnector.service;
                AppMeasurement appMeasurement = serviceConnector.appMeasurement;
                // When the service is not connected, the reset is only logged as an error and
                // onServiceCallDone is not called.
                if (iAppMeasurementService == null) {
                    Logger2 logger = appMeasurement.logger;
                    AppMeasurement.checkLogger(logger);
                    logger.error.log("Failed to reset data on the service: not connected to service");
                    return;
                }
                try {
                    iAppMeasurementService.resetData((zzr) this.data);
                } catch (RemoteException e) {
                    Logger2 logger2 = appMeasurement.logger;
                    AppMeasurement.checkLogger(logger2);
                    logger2.error.logWithArg(e, "Failed to reset data on the service: remote exception");
                }
                // This runs after either a successful reset or a logged RemoteException, so a
                // failed remote call still reaches onServiceCallDone.
                serviceConnector.onServiceCallDone();
                return;
            default:
                ((BillingConnection) this.data).notifyResult(7, b_2.k, zzjd.EXECUTE_ASYNC_TIMEOUT);
                ((ProductDetailsListener) this.target).onProductDetailsResponse(b_2.k, new ContentTypes(zzbw.w(), zzbw.w()));
                return;
        }
    }
}
