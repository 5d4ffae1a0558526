package app.provider;

/**
 * The object that EntityProvider makes anew on every get().
 */
public final class Entity {
}
