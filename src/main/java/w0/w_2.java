package w0;

@l9.e(c = "androidx.datastore.core.SingleProcessDataStore", f = "SingleProcessDataStore.kt", l = {276, 281, 284}, m = "handleUpdate")
public final class w_2 extends l9.c_2 {

    public Object t;

    public p u;

    public aa.n v;

    public Object w;

    public int y;

    public final p<Object> x;

    public w_2(p<Object> store, j9.d_2<? super w_2> completion) {
        super((j9.d_2) completion);
        this.x = store;
    }

    @Override
    public final Object l(Object result) {
        // Keeps the resumed result and flags y before re-entering p.c with this frame as
        // continuation.
        this.w = result;
        this.y |= 0x80000000;
        return p.c(this.x, null, this);
    }
}
