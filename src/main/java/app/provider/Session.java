package app.provider;

/**
 * The object that SessionProvider makes anew on every get().
 */
public final class Session {
}
