package datastore.core;

/**
 * Turns a DataSource into a value of type T.
 */
public interface OfferAdapter<T> {
    Object apply(DataSource source);
}
