/*
 * Exercises p and its helpers only through what they return or throw. The first test expects a
 * path, once read through d(), to make v_2 throw for a second p on the same path. After q_2 runs
 * with a cause, h must hold a j_2 carrying that cause, and a third p can read the path and be
 * released with null, leaving a State. The other tests expect undelivered messages to fail with
 * the given cause, or with a CancellationException when there is none. They also expect handler n
 * to pass the cause on, close the actor's queue and fail each queued message.
 */
package w0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;

public class StoreTest {
    private static p<Object> store(String path) {
        return new p<>(() -> new File(path));
    }

    @Test
    public void aFileIsClaimedOnceUntilReleased() {
        p<Object> first = store("/tmp/store-test.pb");
        assertEquals(new File("/tmp/store-test.pb"), first.d());
        try {
            // A second p for the same path must be refused when v_2 runs; the message is checked
            // for "multiple DataStores".
            new v_2(store("/tmp/store-test.pb")).invoke();
            fail("second claim of the same path");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("multiple DataStores"));
        }
        IllegalStateException cause = new IllegalStateException("closed");
        new q_2(first).invoke(cause);
        // The unchecked cast needs h's value to be a j_2; its cause must be the same object that
        // was passed in.
        assertSame(cause, ((j_2<Object>) first.h.getValue()).a_5);
        p<Object> third = store("/tmp/store-test.pb");
        third.d();
        new q_2(third).invoke(null);
        assertEquals(State.class, third.h.getValue().getClass());
    }

    @Test
    public void undeliveredUpdatesFailWithTheCauseOrACancellation() {
        CompletableDeferred<Object> withCause = CompletableDeferredKt.CompletableDeferred(null);
        CompletableDeferred<Object> withoutCause = CompletableDeferredKt.CompletableDeferred(null);
        RuntimeException cause = new RuntimeException("boom");
        // r_2.r gets a message and a cause: the message's deferred must fail with that exact
        // cause, or with a CancellationException when the cause is null.
        r_2.r.invoke(new p.b_2.b_3<>(withCause), cause);
        r_2.r.invoke(new p.b_2.b_3<>(withoutCause), null);
        assertSame(cause, withCause.getCompletionExceptionOrNull());
        assertTrue(withoutCause.getCompletionExceptionOrNull() instanceof CancellationException);
    }

    @Test
    public void completionRunsTheHandlerClosesTheQueueAndFailsQueuedMessages() {
        SimpleActor<Object> actor = new SimpleActor<>();
        CompletableDeferred<Object> ack1 = CompletableDeferredKt.CompletableDeferred(null);
        CompletableDeferred<Object> ack2 = CompletableDeferredKt.CompletableDeferred(null);
        // Both messages are queued before the handler runs, so both are still undelivered when it
        // fails them.
        actor.c.offer(new p.b_2.b_3<>(ack1));
        actor.c.offer(new p.b_2.b_3<>(ack2));
        List<Throwable> handled = new ArrayList<>();
        RuntimeException cause = new RuntimeException("scope cancelled");
        // The lambda records what the handler passes on; the test expects exactly the cause, once.
        new n(t -> { handled.add((Throwable) t); return Unit.INSTANCE; }, actor).invoke(cause);
        assertEquals(List.of(cause), handled);
        assertTrue(actor.c.closed);
        assertSame(cause, ack1.getCompletionExceptionOrNull());
        assertSame(cause, ack2.getCompletionExceptionOrNull());
    }
}
