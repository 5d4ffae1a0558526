// Stand-in for the crash-reporting runtime's value source: get() gives its value.
package crashlytics;

public interface ValueSource {
    Object get();
}
