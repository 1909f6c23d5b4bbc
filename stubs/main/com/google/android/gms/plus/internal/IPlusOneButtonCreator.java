// Stand-in for Google Play services Plus (not served here): the binder interface of the remote
// +1 button creator; its client proxy is the project's own PlusOneButtonCreatorProxy.
package com.google.android.gms.plus.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IPlusOneButtonCreator extends IInterface {

    IObjectWrapper newPlusOneButton(IObjectWrapper context, int size, int annotation, String url, int requestCode)
            throws RemoteException;

    IObjectWrapper newPlusOneButton(IObjectWrapper context, int size, int annotation, String url, String token)
            throws RemoteException;

    abstract class Stub {
        static final String DESCRIPTOR = "com.google.android.gms.plus.internal.IPlusOneButtonCreator";

        /** The local creator when the binder lives in this process, otherwise a proxy to it. */
        public static IPlusOneButtonCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPlusOneButtonCreator) {
                return (IPlusOneButtonCreator) local;
            }
            return new PlusOneButtonCreatorProxy(binder);
        }
    }
}
