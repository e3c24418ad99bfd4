package app.function;

/**
 * A functional interface that has a {@code test} method that receives a value and
 * returns a boolean.
 *
 * @param <T> the value type
 */
@FunctionalInterface
public interface ThrowingPredicate<T> {

    /**
     * Test the given input value and return a boolean.
     *
     * @param t the value
     * @return the boolean result
     * @throws Throwable on error
     */
    boolean test(T t) throws Throwable;
}
