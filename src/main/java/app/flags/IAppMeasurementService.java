/*
 * Declares the binder calls a client makes on the measurement service. Every method can throw
 * RemoteException if the remote process fails or dies, and the tasks shown here catch and log it.
 * Eighteen of the twenty-two calls take a zzr argument; the other four, queryAppEvents,
 * queryUserProperties, computeEventBytes and logEventOnTime, take string arguments instead.
 */
package app.flags;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface IAppMeasurementService extends IInterface {

    /**
     * AppInstanceIdFetcher publishes this result. A null return is allowed and is published
     * without being cached or persisted.
     */
    String getAppInstanceId(zzr zzr) throws RemoteException;

    zzao getSessionInfo(zzr zzr) throws RemoteException;

    List getUserProperties(String str, String str2, boolean z, zzr zzr) throws RemoteException;

    List queryAppEvents(String str, String str2, String str3) throws RemoteException;

    List queryConditionalUserProperties(String str, String str2, zzr zzr) throws RemoteException;

    List queryUserProperties(String str, String str2, String str3, boolean z) throws RemoteException;

    byte[] computeEventBytes(zzbh zzbh, String str) throws RemoteException;

    void addConditionalUserProperty(zzah zzah, zzr zzr) throws RemoteException;

    void beginSession(zzr zzr) throws RemoteException;

    void clearSessionData(zzr zzr) throws RemoteException;

    void endSession(zzr zzr) throws RemoteException;

    void flushQueue(zzr zzr) throws RemoteException;

    void logEventBatch(zzbh zzbh, zzr zzr) throws RemoteException;

    void logEventOnTime(long j, String str, String str2, String str3) throws RemoteException;

    /**
     * The callback is an IListenerCallback, so results come back through its onEventsReceived
     * binder call.
     */
    void registerEventListener(zzr zzr, Bundle bundle, IListenerCallback iListenerCallback) throws RemoteException;

    void registerTrigger(zzr zzr, zzoo zzoo, TriggerListener triggerListener) throws RemoteException;

    /**
     * Called by DispatchTask2 in mode 0, where a RemoteException is logged and not rethrown.
     */
    void resetData(zzr zzr) throws RemoteException;

    void setConsent(zzr zzr, zzaf zzaf) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, zzr zzr) throws RemoteException;

    void setUserProperty(zzpl zzpl, zzr zzr) throws RemoteException;

    void unregisterTrigger(zzr zzr) throws RemoteException;

    void uploadData(zzr zzr) throws RemoteException;
}
