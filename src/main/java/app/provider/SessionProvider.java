/*
 * Injection provider that builds a new Session on each get(); InstanceHolder holds one shared
 * provider.
 */
package app.provider;

import javax.inject.Provider;

public final class SessionProvider implements Provider {
    @Override
    public final Object get() {
        return new Session();
    }

    public static final class InstanceHolder {
        public static final SessionProvider INSTANCE = new SessionProvider();
    }
}
