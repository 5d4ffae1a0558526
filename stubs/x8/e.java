// Stand-in for Firebase Remote Config's exception.
package x8;

public class e extends Exception {
    public e(String message) {
        super(message);
    }
}
