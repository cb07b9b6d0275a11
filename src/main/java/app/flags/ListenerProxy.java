/*
 * Implements IListenerCallback over an IBinder by writing the event list as a typed list into the
 * parcel from d and passing it to m0. The stub reads the list back with createTypedArrayList.
 */
package app.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.C3_2;

import java.util.List;

public final class ListenerProxy extends C3_2 implements IListenerCallback {
    @Override
    public final void onEventsReceived(List list) throws RemoteException {
        Parcel obtainParcel = d();
        obtainParcel.writeTypedList(list);
        m0(obtainParcel);
    }

    public ListenerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
