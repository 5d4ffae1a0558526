package w0;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A store kept in one file: a_5 produces the file, h holds the state, and l holds the paths of the
 * files that active stores claim (guarded by m).
 */
public final class p<T> {
    public static final a_2 k = new a_2();
    public static final Set<String> l = new LinkedHashSet<>();
    public static final Object m = new Object();

    public final Function0<File> a_5;
    public final MutableStateFlow<State<T>> h = StateFlowKt.MutableStateFlow(new State<>());
    public File file;

    public p(Function0<File> produceFile) {
        this.a_5 = produceFile;
    }

    /**
     * The store's file, claimed through v_2 on first use.
     */
    @SuppressWarnings("unchecked")
    public final synchronized File d() {
        if (file == null) {
            file = (File) new v_2((p<Object>) this).invoke();
        }
        return file;
    }

    /**
     * Handles one update message: its acknowledgement completes with the current state.
     */
    @SuppressWarnings("unchecked")
    public static Object c(p<Object> store, b_2.b_3<Object> message, Continuation<?> completion) {
        if (message != null) {
            message.b.complete(store.h.getValue());
        }
        return Unit.INSTANCE;
    }

    public static final class a_2 {
    }

    /**
     * A message to the store's actor.
     */
    public abstract static class b_2<T> {
        /**
         * An update; b is its acknowledgement.
         */
        public static final class b_3<T> extends b_2<T> {
            public final CompletableDeferred<T> b;

            public b_3(CompletableDeferred<T> ack) {
                this.b = ack;
            }
        }
    }
}
