// Stand-in for the user-messaging consent SDK's entry point: hands out the app's one consent manager.
package consent;

import android.content.Context;

public final class ConsentProvider {
    private static ConsentProvider instance;

    private final ConsentManager manager = new ConsentManager();

    // The stand-in keeps consent in memory, so it needs nothing from the context.
    public static synchronized ConsentProvider get(Context context) {
        if (instance == null) {
            instance = new ConsentProvider();
        }
        return instance;
    }

    public ConsentManager getManager() {
        return manager;
    }
}
