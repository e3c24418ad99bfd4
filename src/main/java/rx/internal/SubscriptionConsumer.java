package rx.internal;

/** A consumer that stores the value it accepts. */
public final class SubscriptionConsumer implements pf.b_2 {

    public mf.c_2 subscription;

    @Override
    public final void accept(Object t) throws Exception {
        // Each call overwrites the earlier value, and an argument of any other type fails the
        // cast.
        subscription = (mf.c_2) t;
    }
}
