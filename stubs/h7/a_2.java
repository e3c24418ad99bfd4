// Stand-in for a Firebase Crashlytics internal (its analytics listener, as the app's code
// names it): h7.a_2; b is the receiver it passes events on to.
package h7;

public final class a_2 {
    public volatile j7.a_2 b;

    public a_2(j7.a_2 receiver) {
        this.b = receiver;
    }
}
