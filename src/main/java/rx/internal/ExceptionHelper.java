package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods to compose Throwables together.
 */
public final class ExceptionHelper {
    public static final Terminated TERMINATED = new Terminated();

    /**
     * Retries until the compare-and-set wins. Once TERMINATED is stored, it returns false and the
     * throwable is not stored.
     */
    public static <T> boolean addThrowable(AtomicReference<Throwable> atomicThrowable, Throwable throwable) {
        for (;;) {
            Throwable current = atomicThrowable.get();
            if (current == TERMINATED) {
                return false;
            }
            // The first error is stored as is. Later ones replace it with a new value built from
            // the current one and the new throwable.
            Throwable next = current == null ? throwable : new nf.a_2(current, throwable);
            if (atomicThrowable.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /**
     * Returns what was held before termination: null if nothing was added, or TERMINATED if this
     * already ran. From then on, addThrowable always returns false.
     */
    public static <T> Throwable terminate(AtomicReference<Throwable> atomicThrowable) {
        Throwable ex = atomicThrowable.get();
        // Skips the write when already terminated, so repeated calls do not store anything again.
        if (ex != TERMINATED) {
            ex = atomicThrowable.getAndSet(TERMINATED);
        }
        return ex;
    }

    /**
     * If the Throwable is an Exception it is returned as is; otherwise it is
     * thrown as is.
     * @param t the Throwable to process
     * @return the Exception instance
     * @throws NullPointerException if t is {@code null}
     */
    public static <E extends Throwable> Exception toException(Throwable t) throws E {
        if (t instanceof Exception) {
            return (Exception)t;
        }
        // Any other Throwable, such as an Error, leaves unchanged through the unchecked cast to E.
        // A null t reaches this throw and raises NullPointerException.
        throw (E)t;
    }

    /** Marker stored once a Throwable container has been terminated. */
    public static final class Terminated extends Throwable {
        private static final long serialVersionUID = -4649703670690200604L;

        public Terminated() {
            super("No further exceptions");
        }

        /**
         * Returning this skips capturing a stack trace, so the shared marker is cheap to create
         * and carries no trace.
         */
        @Override
        public final Throwable fillInStackTrace() {
            return this;
        }
    }

    /**
     * If the Throwable is an Error it is thrown; if it is a RuntimeException it is
     * returned as is; otherwise it is wrapped into a RuntimeException and returned.
     * @param throwable the input Throwable instance
     * @return the RuntimeException to throw
     */
    public static RuntimeException wrapRuntime(Throwable throwable) {
        if (throwable instanceof Error) {
            throw (Error)throwable;
        }
        if (throwable instanceof RuntimeException) {
            return (RuntimeException)throwable;
        }
        return new RuntimeException(throwable);
    }

}
