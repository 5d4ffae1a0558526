/*
 * The shared instance r completes the deferred b of a p.b_2.b_3 message exceptionally with the
 * cause, or with a CancellationException when the cause is null; any other message type is left
 * untouched.
 */
package w0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CancellationException;

public final class r_2 extends Lambda implements Function2 {

    public static final r_2 r = new r_2();

    public r_2() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        p.b_2 message = (p.b_2) first;
        Throwable cause = (Throwable) second;
        if (message instanceof p.b_2.b_3) {
            ((p.b_2.b_3) message).b.completeExceptionally(cause == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause);
        }
        return Unit.INSTANCE;
    }
}
