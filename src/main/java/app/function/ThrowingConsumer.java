package app.function;

/**
 * A functional interface (callback) that accepts a single value and returns no
 * output.
 *
 * @param <T> the first value type
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    /**
     * Consume the given value.
     *
     * @param t the value
     * @throws Throwable on error
     */
    void accept(T t) throws Throwable;
}
