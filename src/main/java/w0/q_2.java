/*
 * Given a non-null cause, sets r.h to a j_2 holding it; in every case it then removes the store's
 * file path from p.l under p.m, undoing v_2's registration so another store may claim that file.
 */
package w0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class q_2 extends Lambda implements Function1 {

    public final p<Object> r;

    public q_2(p<Object> store) {
        super(1);
        this.r = store;
    }

    @Override
    public final Object invoke(Object argument) {
        Throwable cause = (Throwable) argument;
        if (cause != null) {
            this.r.h.setValue(new j_2<>(cause));
        }
        p.a_2 companion = p.k;
        Object lock = p.m;
        p<Object> store = this.r;
        synchronized (lock) {
            p.l.remove(store.d().getAbsolutePath());
        }
        return Unit.INSTANCE;
    }
}
