/*
 * Checks that FunctionAdapter's apply passes its DataSource argument unchanged to the wrapped
 * lambda, and that each provider's InstanceHolder.INSTANCE.get() returns a new object on every
 * call.
 */
package util.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import app.provider.EntityProvider;
import app.provider.SessionProvider;
import datastore.core.DataSource;

import org.junit.Test;

public class FunctionAdapterTest {
    @Test
    public void applyHandsItsArgumentToTheMapper() {
        DataSource source = new DataSource() { };
        assertEquals("seen " + source, new FunctionAdapter<String>(s -> "seen " + s).apply(source));
    }

    @Test
    public void providersMakeANewInstanceOnEveryGet() {
        assertNotSame(EntityProvider.InstanceHolder.INSTANCE.get(), EntityProvider.InstanceHolder.INSTANCE.get());
        assertNotSame(SessionProvider.InstanceHolder.INSTANCE.get(), SessionProvider.InstanceHolder.INSTANCE.get());
    }
}
