package w0;

/**
 * A state of the store p; a bare x_2 means the data has not been read yet, j_2 is the final state.
 */
public class x_2<T> {
    public x_2() {
    }
}
