/*
 * Declares one update a, taking a suspending transform from one T to another.
 */
package w0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface k_2<T> {
    Object a(Function2<? super T, ? super Continuation<? super T>, ? extends Object> transform, Continuation<? super T> completion);
}
