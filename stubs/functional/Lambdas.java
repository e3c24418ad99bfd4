// Stand-in for RxJava's Functions helpers under the name the app imports (functional.Lambdas):
// EqualsPredicate passes the values equal to its own (a null one too); ConstantFunction gives its
// value whatever it is handed.
package functional;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.Objects;

public final class Lambdas {
    private Lambdas() {
    }

    public static final class EqualsPredicate<T> implements Predicate<T> {
        private final T value;

        public EqualsPredicate(T value) {
            this.value = value;
        }

        @Override
        public boolean test(T other) {
            return Objects.equals(other, value);
        }
    }

    public static final class ConstantFunction<T> implements Function<Object, T> {
        private final T value;

        public ConstantFunction(T value) {
            this.value = value;
        }

        @Override
        public T apply(Object ignored) {
            return value;
        }
    }
}
