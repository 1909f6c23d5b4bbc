/*
 * Abstract base for the app's Application class; onCreate only defers to the framework.
 */
package ab.galtarex.app;

import android.app.Application;

public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
