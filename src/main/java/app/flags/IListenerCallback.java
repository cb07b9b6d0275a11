/*
 * Binder callback through which a list of events is delivered to a listener.
 */
package app.flags;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IListenerCallback extends IInterface {
    void onEventsReceived(List events) throws RemoteException;
}
