package w0;

public final class n extends r9.h_2 implements q9.l_2 {

    public final q9.l_2<Throwable, h9.h_2> r;

    public final o_2<Object> s;

    public final q9.p<Object, Throwable, h9.h_2> t;

    public n(q9.l_2 handler, o_2 owner) {
        super(1);
        r_2 undeliveredHandler = r_2.r;
        this.r = handler;
        this.s = owner;
        this.t = (q9.p<Object, Throwable, h9.h_2>) (q9.p) undeliveredHandler;
    }

    /**
     * Runs handler r, passes cause to s.c.d, then hands each remaining message to t until none is
     * left.
     */
    @Override
    public final Object j(Object argument) {
        Throwable cause = (Throwable) argument;
        this.r.j(cause);
        this.s.c.d(cause);
        h9.h_2 handled;
        // Hand every message still queued to the undelivered-message handler
        do {
            Object message = this.s.c.y();
            // A ca.d_2.b_2 result counts as no message, which ends the loop.
            boolean failed = message instanceof ca.d_2.b_2;
            handled = null;
            if (failed) {
                message = null;
            }
            if (message != null) {
                this.t.f(message, cause);
                handled = h9.h_2.a;
            }
        } while (handled != null);
        return h9.h_2.a;
    }
}
