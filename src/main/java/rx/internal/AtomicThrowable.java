package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Atomic holder of a Throwable, which may combine several Throwables.
 */
public final class AtomicThrowable extends AtomicReference<Throwable> {
    /**
     * Adds no methods of its own; it can be passed anywhere an AtomicReference<Throwable> is
     * expected.
     */
    private static final long serialVersionUID = 3949248817947090603L;
}
