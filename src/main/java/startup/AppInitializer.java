/*
 * Builds Initializer components and caches each result by class, so each class is created at most
 * once per AppInitializer. getInstance hands out one shared object; discoverAndInitialize gathers
 * classes from a Bundle into discovered and passes each to doInitialize; doInitialize recursively
 * builds a component's missing dependencies before calling its create. A per-pass set of classes
 * in progress detects dependency cycles, and the cache a stops any class from being created twice.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Finds Initializer components named in a Bundle and builds each one once, caching each result in a by its
 * class.
 */
public final class AppInitializer
{

    /**
     * Double-checked locking on e: the volatile d lets later calls skip the lock, and the second
     * null check inside stops two threads from both constructing. Only the Context given on the
     * first call is kept.
     */
    public static volatile AppInitializer d;
    public static final Object e = new Object();
    public final Context c;
    /**
     * Never cleared, so classes found by an earlier call are walked again on a later one, where
     * they come straight from the cache a.
     */
    public final HashSet<Class<? extends Initializer<?>>> discovered;
    /**
     * Maps each Initializer class to what its create returned; a class with an entry here is never
     * constructed again.
     */
    public final HashMap<Class<?>, Object> a;

    public AppInitializer( final Context context )
    {
        this.c = context.getApplicationContext();
        this.discovered = new HashSet<Class<? extends Initializer<?>>>();
        this.a = new HashMap<Class<?>, Object>();
    }

    public static AppInitializer getInstance( final Context context )
    {
        if ( d == null )
        {
            synchronized ( e )
            {
                if ( d == null )
                {
                    d = new AppInitializer( context );
                }
            }
        }
        return d;
    }

    /**
     * Only keys whose value equals R.string.androidx_startup are loaded as classes. A null bundle
     * does nothing, and ClassNotFoundException surfaces as StartupException.
     */
    public final void discoverAndInitialize( final Bundle bundle )
    {
        final String string = this.c.getString( R.string.androidx_startup );

        if ( bundle != null )
        {

            try
            {

                // One in-progress set for the whole pass, shared by every doInitialize call it
                // makes, so a cycle spanning several discovered classes is still seen.
                final Set<Class<?>> hashSet = new HashSet<Class<?>>();

                for ( String key: bundle.keySet() )
                {
                    final String string2 = bundle.getString( key, (String)null );
                    // A missing value, or one that differs from the marker, fails this equals, and
                    // the key is ignored.
                    if ( string.equals( string2 ) )
                    {
                        Class<?> cls = Class.forName( key );
                        // Classes that are not Initializers are skipped without error.
                        if ( Initializer.class.isAssignableFrom( cls ) )
                        {
                            this.discovered.add( (Class<? extends Initializer<?>>) cls );
                        }
                    }
                }

                Iterator<Class<? extends Initializer<?>>> iterator = this.discovered.iterator();
                while ( iterator.hasNext() )
                {
                    Class<? extends Initializer<?>> cls2 = iterator.next();
                    doInitialize( cls2, hashSet );
                }

            } catch ( ClassNotFoundException exception )
            {
                throw new StartupException( exception );
            }

        }

    }

    /**
     * Returns the cached result when cls is in a; otherwise marks it in progress, constructs it
     * with its no-argument constructor, builds each dependency missing from a, calls create with
     * the application context and caches the result. Example: A lists B and B lists A; building A
     * marks A and recurses into B, B recurses into A, finds A in progress and throws.
     */
    public final <T> T doInitialize( Class<? extends Initializer<?>> cls, Set<Class<?>> initializing )
    {
        final boolean tracing = androidx.tracing.Trace.isEnabled();

        T dependency;
        try
        {
            if ( tracing )
                Trace.beginSection( cls.getSimpleName() );

            // A component that is still being initialized means a dependency cycle
            if ( initializing.contains( cls ) )
                throw new IllegalStateException( String.format( "Cannot initialize %s. Cycle detected.", cls.getName() ) );

            if ( !this.a.containsKey( cls ) )
            {
                initializing.add( cls );
                try
                {

                    final Initializer newInstance = (Initializer)cls.getDeclaredConstructor( new Class[0] ).newInstance( new Object[0] );
                    List<Class<?>> dependencies = newInstance.dependencies();
                    if ( !dependencies.isEmpty() )
                    {
                        Iterator iterator = dependencies.iterator();
                        while ( iterator.hasNext() )
                        {
                            final Class<?> dependencyCls = (Class)iterator.next();
                            // Dependencies already in a are skipped, and their results are not
                            // handed to doInitialize.
                            if ( !this.a.containsKey( dependencyCls ) )
                            {
                                doInitialize( (Class<? extends Initializer<?>>)dependencyCls, initializing );
                            }
                        }
                    }
                    // Every dependency has been built by this point, so create can rely on them
                    // having run.
                    dependency = ( (Initializer<T>)newInstance ).create( this.c );
                    initializing.remove( cls );
                    this.a.put( cls, dependency );
                }
                catch ( Throwable exception )
                {
                    // Every failure, including a cycle in a nested call, is rethrown as StartupException,
                    // wrapped again at each level it passes through.
                    throw new StartupException( exception );
                }
            }
            else
            {
                dependency = (T)this.a.get( cls );
            }
        }
        finally
        {
            Trace.endSection();
        }
        return dependency;
    }
}
