/*
 * Holds the saved state of a suspended runMigrations call on DataMigrationInitializer.Companion.
 * invokeSuspend stores the resumed result in v, sets the top bit of x to mark the call as a
 * resumption, and re-enters runMigrations with this object so it continues from its saved point.
 */
package w0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.io.Serializable;
import java.util.Iterator;

@DebugMetadata(c = "androidx.datastore.core.DataMigrationInitializer$Companion", f = "DataMigrationInitializer.kt", l = {42, 57}, m = "runMigrations")
public final class f_2<T> extends ContinuationImpl {

    public Serializable t;

    public Iterator u;

    public Object v;

    public int x;
    public final DataMigrationInitializer.Companion w;

    public f_2(DataMigrationInitializer.Companion owner, Continuation<? super f_2> completion) {
        super((Continuation) completion);
        this.w = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.v = result;
        this.x |= 0x80000000;
        return DataMigrationInitializer.Companion.runMigrations(this.w, null, null, this);
    }
}
