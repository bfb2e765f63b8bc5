// Stands in for com.google.firebase.FirebaseApp (the default app and its components).
package util;

import android.content.Context;

import java.util.HashMap;

import remoteconfig.RemoteConfigProvider;

public class AppInstance {
    public static AppInstance instance;
    public final HashMap<Class<?>, Object> components = new HashMap<>();

    AppInstance(Context context) {
        components.put(RemoteConfigProvider.class, new RemoteConfigProvider(context.getApplicationContext()));
    }

    public static AppInstance getInstance() {
        if (instance == null)
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        return instance;
    }

    public static AppInstance initialize(Context context) {
        if (instance == null) instance = new AppInstance(context);
        return instance;
    }

    // The app is never deleted, so it is always alive.
    public void ensureAlive() {
    }
}
