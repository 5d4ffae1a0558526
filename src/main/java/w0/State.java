package w0;

/**
 * A state of the store p; a bare State means the data has not been read yet, j_2 is the final state.
 */
public class State<T> {
    public State() {
    }
}
