// Stand-in for Firebase Remote Config's step after a fetch: drops the fetched values from the task's result.
package config;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class AfterFetchStep {
    public static final SuccessContinuation<Map<String, String>, Void> DROP_VALUES = fetched -> Tasks.forResult(null);
}
