package w0;

import java.io.Serializable;
import java.util.Iterator;

@l9.e(c = "androidx.datastore.core.DataMigrationInitializer$Companion", f = "DataMigrationInitializer.kt", l = {42, 57}, m = "runMigrations")
public final class f_2<T> extends l9.c_2 {

    public Serializable t;

    public Iterator u;

    public Object v;

    public int x;
    public final h_2.a_2 w;

    public f_2(h_2.a_2 owner, j9.d_2<? super f_2> completion) {
        super((j9.d_2) completion);
        this.w = owner;
    }

    @Override
    public final Object l(Object result) {
        // Stores the resumed result and flags x before re-entering runMigrations with this same
        // frame.
        this.v = result;
        this.x |= 0x80000000;
        return h_2.a_2.a(this.w, null, null, this);
    }
}
