/*
 * Binder interface through which callers set or fetch an activation code held by a service. A
 * caller gets an instance from asInterface: the local Stub when in the same process, otherwise a
 * Proxy that sends setActivationCode as a one-way transaction. On the receiving side onTransact
 * checks the interface token. It then either hands the string to setActivationCode, or reads a
 * callback binder, asks currentActivationCode for the value and delivers it through the callback's
 * onSuccess. The two get transactions differ only by one extra leading string in the parcel.
 */
package android.service.euicc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICarrierEuiccProvisioningService extends IInterface {
    void setActivationCode(String activationCode) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements ICarrierEuiccProvisioningService {

        /**
         * Interface token that every proxy call writes and onTransact checks; the caller's string
         * must match exactly or enforceInterface rejects the parcel.
         */
        private static final java.lang.String DESCRIPTOR = "android.service.euicc.ICarrierEuiccProvisioningService";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it, so
            // asInterface skips the proxy for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The activation code that the service holds, handed to each getActivationCode caller. */
        protected abstract String currentActivationCode();

        public static ICarrierEuiccProvisioningService asInterface(android.os.IBinder obj) {
            if (obj == null) return null;
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICarrierEuiccProvisioningService)
                return (ICarrierEuiccProvisioningService) iin;
            // The binder belongs to another process, so calls must be marshalled through a proxy
            // holding it.
            Proxy proxy = new Proxy();
            proxy.remote = obj;
            return proxy;
        }

        @Override
        public final android.os.IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ICarrierEuiccProvisioningService {

            public android.os.IBinder remote;

            @Override
            public final android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public final void setActivationCode(String activationCode) throws android.os.RemoteException {
                // Parcels come from a shared pool; the finally block returns this one even when
                // transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(activationCode);
                    // Code 3 is FIRST_CALL_TRANSACTION (1) plus 2, the same value as
                    // TRANSACTION_setActivationCode; FLAG_ONEWAY with a null reply means the call
                    // returns without waiting for the remote side to run it.
                    remote.transact(3, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, giving 1, 2 and 3; callers on the other side
         * must send the same numbers.
         */
        static final int TRANSACTION_getActivationCode = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getActivationCodeWithArgument = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setActivationCode = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

        @Override
        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            // Only user-defined codes carry an interface token, so framework codes such as
            // INTERFACE_TRANSACTION are not checked.
            if ((code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            if ((code == INTERFACE_TRANSACTION)) {
                reply.writeString(ICarrierEuiccProvisioningService.Stub.DESCRIPTOR);
                return (true);
            }
            switch (code) {
                case TRANSACTION_getActivationCode: {
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    // Resolve the callback binder to a local instance or a proxy
                    IGetActivationCodeCallback callback = null;
                    if (_arg0 != null) {
                        android.os.IInterface iin = _arg0.queryLocalInterface("android.service.euicc.IGetActivationCodeCallback");
                        if (iin != null && iin instanceof IGetActivationCodeCallback) {
                            callback = (IGetActivationCodeCallback) iin;
                        } else {
                            IGetActivationCodeCallback.Stub.Proxy proxy = new IGetActivationCodeCallback.Stub.Proxy();
                            callback = proxy;
                            proxy.remote = _arg0;
                        }
                    }
                    // Read from the subclass on each call; nothing is cached in the stub.
                    String activationCode = currentActivationCode();
                    // With no callback binder the code is still read but goes nowhere, and the
                    // transaction still reports success; neither get case writes to the reply
                    // parcel.
                    if (callback != null) {
                        callback.onSuccess(activationCode);
                    }
                    return true;
                }
                case TRANSACTION_getActivationCodeWithArgument: {
                    // The leading string argument is read and ignored
                    data.readString();
                    android.os.IBinder _arg1;
                    // The callback binder follows the skipped string, so the read order must match
                    // how the caller wrote the parcel.
                    _arg1 = data.readStrongBinder();
                    IGetActivationCodeCallback callback = null;
                    if (_arg1 != null) {
                        android.os.IInterface iin = _arg1.queryLocalInterface("android.service.euicc.IGetActivationCodeCallback");
                        if (iin != null && iin instanceof IGetActivationCodeCallback) {
                            callback = (IGetActivationCodeCallback) iin;
                        } else {
                            IGetActivationCodeCallback.Stub.Proxy proxy = new IGetActivationCodeCallback.Stub.Proxy();
                            callback = proxy;
                            proxy.remote = _arg1;
                        }
                    }
                    String activationCode = currentActivationCode();
                    if (callback != null) {
                        callback.onSuccess(activationCode);
                        return true;
                    }
                    return true;
                }
                case TRANSACTION_setActivationCode: {
                    java.lang.String _arg0;
                    // A null string written by the caller arrives as null and is passed on
                    // unchanged.
                    _arg0 = data.readString();
                    setActivationCode(_arg0);
                    return true;
                }
            }
            // Codes not handled above go to Binder's own handling of framework transactions.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Fallback with no binder behind it; its setActivationCode does nothing and does not throw.
     */
    public class Default implements ICarrierEuiccProvisioningService {

        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public final void setActivationCode(java.lang.String activationCode) throws android.os.RemoteException {
        }
    }
}
