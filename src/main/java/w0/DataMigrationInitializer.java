package w0;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Runs a store's data migrations before its first read.
 */
public final class DataMigrationInitializer {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        /**
         * Runs each migration in order; f_2 is the frame that resumes this call.
         */
        public static Object runMigrations(Companion owner, List<? extends Function0<?>> migrations, Object api, Continuation<?> completion) {
            if (migrations != null) {
                for (Function0<?> migration : migrations) {
                    migration.invoke();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
