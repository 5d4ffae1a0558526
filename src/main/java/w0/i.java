package w0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Contract with a transform-based update a and an accessor b returning Flow.
 */
public interface i<T> {
    Object a(Function2<? super T, ? super Continuation<? super T>, ? extends Object> transform, Continuation<? super T> completion);
    Flow<T> b();
}
