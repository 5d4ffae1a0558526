/*
 * Keeps the suspended state of the handleUpdate call on p. invokeSuspend saves the resumed result
 * in w, sets the top bit of y to flag a resumption, and calls p.c with the stored store x and this
 * object so execution picks up where it stopped.
 */
package w0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CompletableDeferred;

@DebugMetadata(c = "androidx.datastore.core.SingleProcessDataStore", f = "SingleProcessDataStore.kt", l = {276, 281, 284}, m = "handleUpdate")
public final class w_2 extends ContinuationImpl {

    public Object t;

    public p u;

    public CompletableDeferred v;

    public Object w;

    public int y;

    public final p<Object> x;

    public w_2(p<Object> store, Continuation<? super w_2> completion) {
        super((Continuation) completion);
        this.x = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.w = result;
        this.y |= 0x80000000;
        return p.c(this.x, null, this);
    }
}
