package util.functional;

import function.Mapper;

import datastore.core.DataSource;
import datastore.core.OfferAdapter;

public final class FunctionAdapter<T> implements OfferAdapter<T> {
    public final Mapper<DataSource, T> function;

    /**
     * The unchecked cast is sound because the mapper only reads a DataSource and only returns a T.
     */
    public FunctionAdapter(Mapper<? super DataSource, ? extends T> function) {
        //noinspection unchecked
        this.function = (Mapper<DataSource, T>) function;
    }

    @Override
    public final Object apply(DataSource other) {
        return this.function.invoke(other);
    }
}
