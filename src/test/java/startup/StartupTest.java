/*
 * Checks AppInitializer against a Bundle whose keys are class names: only keys whose value equals
 * the androidx_startup string are initialized, each after its dependencies and at most once, and a
 * dependency cycle raises StartupException. The nested initializers append to the shared created
 * list, which shows both order and count; setUp clears it before each test.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Static, so every instance, however it was made, appends to the one list the assertions read.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Second needs First, so First must be created before it whatever the bundle order.
            return Collections.singletonList(First.class);
        }
    }

    /**
     * Skipped inherits First's create, so if it ran, "first" would be recorded twice.
     */
    public static class Skipped extends First {
    }

    public static class CycleA extends First {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // CycleA and CycleB name each other, so following dependencies never ends without
            // cycle detection.
            return Collections.singletonList(CycleB.class);
        }
    }

    public static class CycleB extends First {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(CycleA.class);
        }
    }

    private Context context;
    private String startup;

    @Before
    public void setUp() {
        created.clear();
        context = RuntimeEnvironment.getApplication();
        startup = context.getString(R.string.androidx_startup);
    }

    @Test
    public void initializesMarkedInitializersDependenciesFirstAndOnce() {
        Bundle bundle = new Bundle();
        // Second is put before First, so the recorded order must come from dependencies; Skipped
        // has another value and String is not an Initializer, and the test expects both to be
        // passed over without error.
        bundle.putString(Second.class.getName(), startup);
        bundle.putString(First.class.getName(), startup);
        bundle.putString(Skipped.class.getName(), "other");
        bundle.putString(String.class.getName(), startup);
        AppInitializer startupManager = new AppInitializer(context);
        startupManager.discoverAndInitialize(bundle);
        assertEquals(List.of("first", "second"), created);
        assertEquals(2, startupManager.a.size());
        // A second request for Second returns the stored result without calling create, so created
        // stays at two.
        assertEquals("second", startupManager.doInitialize(Second.class, new java.util.HashSet<>()));
        assertEquals(2, created.size());
    }

    @Test
    public void aCycleFails() {
        Bundle bundle = new Bundle();
        bundle.putString(CycleA.class.getName(), startup);
        try {
            new AppInitializer(context).discoverAndInitialize(bundle);
            fail("cycle");
        } catch (StartupException expected) {
            assertTrue(expected.getMessage().contains("Cycle detected"));
        }
    }
}
