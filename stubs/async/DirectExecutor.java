// Stand-in for Firebase's direct executor: runs each command at once on the calling thread.
package async;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
