// Stand-in for the crash-reporting runtime's value factory: create() gives a value.
package crashlytics;

public interface ValueFactory {
    Object create();
}
