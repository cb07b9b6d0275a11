/*
 * Callback binder interface that delivers the outcome of an activation-code request: onSuccess
 * carries the code, onFailure carries nothing. Callers hold either the local Stub or a Proxy that
 * sends each call as a one-way transaction. The Stub's onTransact checks the interface token and
 * dispatches the decoded call to the subclass's onSuccess or onFailure.
 */
package android.service.euicc;

import android.os.IInterface;
import android.os.RemoteException;

public interface IGetActivationCodeCallback extends IInterface {
    void onSuccess(String activationCode) throws RemoteException;

    void onFailure() throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements IGetActivationCodeCallback {

        /**
         * Must equal the string the provisioning service passes to queryLocalInterface, or local
         * callbacks get wrapped in a proxy instead of being used directly.
         */
        private static final java.lang.String DESCRIPTOR = "android.service.euicc.IGetActivationCodeCallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final android.os.IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IGetActivationCodeCallback {

            public android.os.IBinder remote;

            @Override
            public final android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onSuccess(String activationCode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(activationCode);
                    // Code 1 matches TRANSACTION_onSuccess; being one-way, the sender neither
                    // blocks on the callback's work nor gets a reply.
                    remote.transact(1, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public final void onFailure() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 2 matches TRANSACTION_onFailure; the parcel holds only the interface
                    // token.
                    remote.transact(2, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Codes 1 and 2, matching the literals the proxy methods send.
         */
        static final int TRANSACTION_onSuccess = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onFailure = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;

        @Override
        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            if ((code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            if ((code == INTERFACE_TRANSACTION)) {
                reply.writeString(IGetActivationCodeCallback.Stub.DESCRIPTOR);
                return (true);
            }
            switch (code) {
                case TRANSACTION_onSuccess: {
                    java.lang.String _arg0;
                    // The string is the only payload after the token, so it is read straight after
                    // enforceInterface.
                    _arg0 = data.readString();
                    onSuccess(_arg0);
                    return true;
                }
                case TRANSACTION_onFailure: {
                    onFailure();
                    return true;
                }
            }
            // Other codes, framework ones included, go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * No-op fallback with no binder behind it.
     */
    public static class Default implements IGetActivationCodeCallback {
        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public final void onSuccess(String activationCode) throws android.os.RemoteException {
        }

        @Override
        public final void onFailure() throws android.os.RemoteException {
        }
    }
}
