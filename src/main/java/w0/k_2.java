package w0;

/**
 * Single operation taking a transform and a completion for its result.
 */
public interface k_2<T> {
    Object a(q9.p<? super T, ? super j9.d_2<? super T>, ? extends Object> transform, j9.d_2<? super T> completion);
}
