// Stand-in for Firebase Remote Config's step after a fetch: drops the fetched values from the task's result.
package q3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class r_2 {
    public static final SuccessContinuation<Map<String, String>, Void> t = fetched -> Tasks.forResult(null);
}
