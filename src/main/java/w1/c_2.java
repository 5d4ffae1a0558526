package w1;

/**
 * Unchecked exception thrown by a_2 for startup failures.
 */
public final class c_2
    extends RuntimeException
{
    public c_2( String message )
    {
        super(message);
    }

    public c_2()
    {
        super("Failed to bind to the service.");
    }

    public c_2( String message, Throwable cause )
    {
        super( message, cause );
    }

    public c_2( Throwable cause )
    {
        super( cause );
    }
}
