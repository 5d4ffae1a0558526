/*
 * Adapts a Kotlin Function1 to OfferAdapter: apply passes the DataSource to the stored function
 * and returns its result.
 */
package util.functional;

import kotlin.jvm.functions.Function1;

import datastore.core.DataSource;
import datastore.core.OfferAdapter;

public final class FunctionAdapter<T> implements OfferAdapter<T> {
    public final Function1<DataSource, T> function;

    /**
     * The unchecked cast narrows the wildcard types so the function can be stored.
     */
    public FunctionAdapter(Function1<? super DataSource, ? extends T> function) {
        //noinspection unchecked
        this.function = (Function1<DataSource, T>) function;
    }

    @Override
    public final Object apply(DataSource other) {
        return this.function.invoke(other);
    }
}
