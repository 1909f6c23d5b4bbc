/*
 * Client side of a Binder interface that asks a remote creator for a +1 button. Each overload
 * writes the interface token and its arguments into a Parcel in a fixed order and sends them with
 * its own transaction code. It then rethrows any remote exception, reads back a binder and wraps
 * it as an IObjectWrapper.
 */
package com.google.android.gms.plus.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

class PlusOneButtonCreatorProxy
  implements IPlusOneButtonCreator
{
  private IBinder remote;
  
  PlusOneButtonCreatorProxy(IBinder remote)
  {
    this.remote = remote;
  }
  
  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }
  
  @Override
  public IObjectWrapper newPlusOneButton(IObjectWrapper context, int size, int annotation, String url, int requestCode)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // The remote side reads in exactly this order, so adding, removing or reordering writes
      // breaks the call.
      data.writeInterfaceToken("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
      // A null context is sent as a null binder rather than failing here.
      data.writeStrongBinder(context != null ? context.asBinder() : null);
      data.writeInt(size);
      data.writeInt(annotation);
      data.writeString(url);
      data.writeInt(requestCode);
      // Transaction code 1 selects the requestCode overload; flag 0 makes the call block until the
      // reply is filled.
      this.remote.transact(1, data, reply, 0);
      // An exception written by the remote side is rethrown here, before the result is read.
      reply.readException();
      IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      return result;
    }
    finally
    {
      // Running in finally returns both parcels to the pool even when transact or readException
      // throws.
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public IObjectWrapper newPlusOneButton(IObjectWrapper context, int size, int annotation, String url, String token)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
      data.writeStrongBinder(context != null ? context.asBinder() : null);
      data.writeInt(size);
      data.writeInt(annotation);
      data.writeString(url);
      data.writeString(token);
      // Code 2 selects this overload, which differs from the first only in sending a String token
      // where the other sends an int requestCode.
      this.remote.transact(2, data, reply, 0);
      reply.readException();
      IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
