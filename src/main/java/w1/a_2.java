package w1;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;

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
public final class a_2
{

    /**
     * Volatile so a thread that reads d as non-null also sees the fully built instance under
     * double-checked locking.
     */
    public static volatile a_2 d;
    public static final Object e = new Object();
    public final Context c;
    public final HashSet<Class<? extends Initializer<?>>> b;
    public final HashMap<Class<?>, Object> a;

    public a_2( final Context context )
    {
        // The application context is stored, not the caller's, because the static d lives as long
        // as the process.
        this.c = context.getApplicationContext();
        this.b = new HashSet<Class<? extends Initializer<?>>>();
        this.a = new HashMap<Class<?>, Object>();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static a_2 c( final Context context )
    {
        if ( d == null )
        {
            synchronized ( e )
            {
                if ( d == null )
                {
                    d = new a_2( context );
                }
            }
        }
        return d;
    }

    /**
     * Only keys whose value equals R.string.androidx_startup are loaded as classes. A null bundle
     * does nothing, and ClassNotFoundException surfaces as c_2.
     */
    public final void a( final Bundle bundle )
    {
        final String string = this.c.getString( R.string.androidx_startup );

        if ( bundle != null )
        {

            try
            {

                // One set is shared across every root, so a cycle is caught across the whole pass.
                final Set<Class<?>> hashSet = new HashSet<Class<?>>();

                for ( String key: bundle.keySet() )
                {
                    final String string2 = bundle.getString( key, (String)null );
                    if ( string.equals( string2 ) )
                    {
                        Class<?> cls = Class.forName( key );
                        // Classes that are not Initializers are skipped without error.
                        if ( Initializer.class.isAssignableFrom( cls ) )
                        {
                            this.b.add( (Class<? extends Initializer<?>>) cls );
                        }
                    }
                }

                Iterator<Class<? extends Initializer<?>>> iterator = this.b.iterator();
                while ( iterator.hasNext() )
                {
                    Class<? extends Initializer<?>> cls2 = iterator.next();
                    b( cls2, hashSet );
                }

            } catch ( ClassNotFoundException exception )
            {
                throw new c_2( (Throwable)exception );
            }

        }

    }

    /**
     * Returns the cached result for cls, building its dependencies first. initializing holds the
     * classes on the current chain.
     */
    public final <T> T b( Class<? extends Initializer<?>> cls, Set<Class<?>> initializing )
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
                // Added before dependencies are resolved, so a path leading back to cls hits the
                // cycle check.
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
                            // handed to b.
                            if ( !this.a.containsKey( dependencyCls ) )
                            {
                                b( (Class<? extends Initializer<?>>)dependencyCls, initializing );
                            }
                        }
                    }
                    dependency = ( (Initializer<T>)newInstance ).create( this.c );
                    // Removed only on success; after a failure cls stays in initializing.
                    initializing.remove( cls );
                    this.a.put( cls, dependency );
                }
                catch ( Throwable exception )
                {
                    // Every failure, including a cycle in a nested call, is rethrown as c_2,
                    // wrapped again at each level it passes through.
                    throw new c_2( exception );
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
