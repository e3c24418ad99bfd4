// Stand-in for RxJava's CompositeException (as the app's code names it): nf.a_2, one
// exception standing for several. RxJava 3's CompositeException (its cause here) holds them and
// gives the message.
package nf;

import io.reactivex.rxjava3.exceptions.CompositeException;

public final class a_2 extends RuntimeException {
    public a_2(Throwable... errors) {
        this(new CompositeException(errors));
    }

    private a_2(CompositeException composite) {
        super(composite.getMessage(), composite);
    }
}
