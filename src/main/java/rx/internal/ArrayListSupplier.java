/*
 * Enum singleton that hands out a fresh, empty ArrayList both from call() and from apply(), which
 * ignores its argument.
 */
package rx.internal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Singleton supplier of new ArrayList instances. */
public enum ArrayListSupplier implements Callable, pf.c_2 {
    INSTANCE;

    @Override
    public final Object apply(Object t) throws Exception {
        return new ArrayList();
    }

    @Override
    public final Object call() throws Exception {
        return new ArrayList();
    }
}
