// Stand-in for Google Play services dynamic loading (not served here): creates objects from code
// shipped inside the Play services app. This stand-in has no Play services to load code from, so
// getRemoteCreatorInstance always throws, and callers take their local fallback.
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.IBinder;

public abstract class RemoteCreator {
    private final String remoteCreatorClassName;

    protected RemoteCreator(String remoteCreatorClassName) {
        this.remoteCreatorClassName = remoteCreatorClassName;
    }

    protected final Object getRemoteCreatorInstance(Context context) throws RemoteCreatorException {
        throw new RemoteCreatorException("Play services are not available: cannot load "
                + remoteCreatorClassName);
    }

    /** Turns the binder of the loaded remote class into the creator interface. */
    protected abstract Object getRemoteCreator(IBinder binder);

    public static class RemoteCreatorException extends Exception {
        public RemoteCreatorException(String message) {
            super(message);
        }
    }
}
