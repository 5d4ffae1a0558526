package datastore.core;

/**
 * The source an OfferAdapter reads from.
 */
public interface DataSource {
}
