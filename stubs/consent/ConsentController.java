// Stand-in for the user-messaging consent SDK's update controller: the executor the consent updates run on.
package consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentController {
    final ConsentManager manager;
    /** Runs each update later on the main thread. */
    public final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);

    ConsentController(ConsentManager manager) {
        this.manager = manager;
    }
}
