/*
 * Injection provider that builds a new Entity on each get(); InstanceHolder holds one shared
 * provider.
 */
package app.provider;

import javax.inject.Provider;

public final class EntityProvider implements Provider {
    @Override
    public final Object get() {
        return new Entity();
    }

    public static final class InstanceHolder {
        public static final EntityProvider INSTANCE = new EntityProvider();
    }
}
