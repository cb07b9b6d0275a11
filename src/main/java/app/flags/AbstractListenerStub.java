/*
 * Handles incoming binder transactions for the listener callback. Transaction code 2 carries a
 * typed list of zzoh parcels, which is read and passed to onEventsReceived on the ListenerStub
 * subclass.
 */
package app.flags;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.measurement.internal.zzoh;

import java.util.ArrayList;

public abstract class AbstractListenerStub extends D3_2 implements IListenerCallback {
    public AbstractListenerStub(String str) {
        super(str);
    }

    @Override
    public final boolean c(int i, Parcel parcel, Parcel parcel2) {
        if (i == 2) {
            ArrayList list = parcel.createTypedArrayList(zzoh.CREATOR);
            E3_2.d(parcel);
            ((ListenerStub) this).onEventsReceived(list);
        } else {
            // Any other transaction code returns false, so this method does not handle it.
            return false;
        }
        return true;
    }
}
