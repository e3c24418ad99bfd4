package app.function;

/**
 * A functional interface that has a single transform method.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {

    /**
     * Calculate an output value based on the input value.
     *
     * @param t the input value
     * @return the output value
     * @throws Throwable on error
     */
    R apply(T t) throws Throwable;
}
