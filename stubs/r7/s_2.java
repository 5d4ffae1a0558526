// Stand-in for Firebase's direct executor: runs each command at once on the calling thread.
package r7;

import java.util.concurrent.Executor;

public enum s_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
