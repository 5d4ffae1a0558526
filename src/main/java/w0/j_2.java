/*
 * State subtype carrying the final Throwable given to its constructor.
 */
package w0;

public final class j_2<T> extends State<T> {

    public final Throwable a_5;

    public j_2(Throwable finalException) {
        super();
        this.a_5 = finalException;
    }
}
