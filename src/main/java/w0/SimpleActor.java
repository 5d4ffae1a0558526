package w0;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.coroutines.channels.ChannelResult;

/**
 * The store's actor: c is its message queue.
 */
public final class SimpleActor<T> {
    public final MessageQueue<T> c = new MessageQueue<>();

    public static final class MessageQueue<T> {
        public final ConcurrentLinkedQueue<T> messages = new ConcurrentLinkedQueue<>();
        public volatile Throwable closeCause;
        public volatile boolean closed;

        /**
         * Queues a message; a closed queue refuses it.
         */
        public boolean offer(T message) {
            return !closed && messages.offer(message);
        }

        /**
         * Closes the queue; messages already queued can still be taken.
         */
        public boolean d(Throwable cause) {
            if (closed) {
                return false;
            }
            closeCause = cause;
            closed = true;
            return true;
        }

        /**
         * The next message, or a ChannelResult.Failed when none is queued.
         */
        public Object y() {
            T message = messages.poll();
            return message != null ? message : new ChannelResult.Failed();
        }
    }
}
