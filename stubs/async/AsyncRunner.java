// Stand-in for Firebase's task runner: runs a task on the given executor.
package async;

import java.util.concurrent.Executor;

public final class AsyncRunner {
    public static void run(Executor executor, Runnable task) {
        executor.execute(task);
    }
}
