package w0;

/**
 * Contract with a transform-based update a and an accessor b returning da.b_2.
 */
public interface i<T> {
    Object a(q9.p<? super T, ? super j9.d_2<? super T>, ? extends Object> transform, j9.d_2<? super T> completion);
    da.b_2<T> b();
}
