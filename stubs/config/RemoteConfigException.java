// Stand-in for Firebase Remote Config's exception.
package config;

public class RemoteConfigException extends Exception {
    public RemoteConfigException(String message) {
        super(message);
    }
}
