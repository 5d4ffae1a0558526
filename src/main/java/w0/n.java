/*
 * Function1 run with a Throwable cause: it calls the handler r, calls d on s.c with the cause,
 * then keeps taking y() from s.c and passes each message with the cause to t. The loop stops at
 * the first ChannelResult.Failed or null result, so each message returned before that reaches t
 * once.
 */
package w0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.channels.ChannelResult;

public final class n extends Lambda implements Function1 {

    public final Function1<Throwable, Unit> r;

    public final SimpleActor<Object> s;

    public final Function2<Object, Throwable, Unit> t;

    public n(Function1 handler, SimpleActor owner) {
        super(1);
        // t is always r_2.r whatever is passed in, so leftover b_3 messages get their deferred
        // completed exceptionally.
        r_2 undeliveredHandler = r_2.r;
        this.r = handler;
        this.s = owner;
        this.t = (Function2<Object, Throwable, Unit>) (Function2) undeliveredHandler;
    }

    @Override
    public final Object invoke(Object argument) {
        Throwable cause = (Throwable) argument;
        this.r.invoke(cause);
        this.s.c.d(cause);
        Unit handled;
        // Hand every message still queued to the undelivered-message handler
        do {
            Object message = this.s.c.y();
            // A ChannelResult.Failed result counts as no message, which ends the loop.
            boolean failed = message instanceof ChannelResult.Failed;
            handled = null;
            if (failed) {
                message = null;
            }
            if (message != null) {
                this.t.invoke(message, cause);
                handled = Unit.INSTANCE;
            }
        } while (handled != null);
        return Unit.INSTANCE;
    }
}
