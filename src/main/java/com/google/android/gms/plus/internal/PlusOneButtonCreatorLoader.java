/*
 * Builds a +1 button view through a creator obtained by the RemoteCreator base, and falls back to
 * a local placeholder on any failure. The single shared INSTANCE hands that base the creator's
 * class name, and getRemoteCreator turns the resulting binder into an IPlusOneButtonCreator
 * through asInterface.
 */
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.IBinder;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.RemoteCreator;
import com.google.android.gms.plus.PlusOneDummyView;

public final class PlusOneButtonCreatorLoader
  extends RemoteCreator
{
  private static final PlusOneButtonCreatorLoader INSTANCE = new PlusOneButtonCreatorLoader();
  
  private PlusOneButtonCreatorLoader()
  {
    super("com.google.android.gms.plus.plusone.PlusOneButtonCreatorImpl");
  }
  
  public static View createPlusOneButton(Context context, int size, int annotation, String url, int requestCode)
  {
    View view;
    try
    {
      // A null url is thrown inside the try, so it is caught like any other failure and yields the
      // placeholder.
      if (url == null) {
        throw new NullPointerException();
      }
      // The context goes over wrapped and the result comes back wrapped; a result that is not a
      // View fails the cast and also lands in the catch.
      view = (View)ObjectWrapper.unwrap(((IPlusOneButtonCreator)INSTANCE.getRemoteCreatorInstance(context)).newPlusOneButton(ObjectWrapper.wrap(context), size, annotation, url, requestCode));
    }
    catch (Exception e)
    {
      // Falls back to a local placeholder when the remote button cannot be created.
      view = new PlusOneDummyView(context, size);
    }
    return view;
  }
  
  protected IPlusOneButtonCreator asInterface(IBinder binder)
  {
    return IPlusOneButtonCreator.Stub.asInterface(binder);
  }
  
  @Override
  protected Object getRemoteCreator(IBinder binder)
  {
    return asInterface(binder);
  }
}
