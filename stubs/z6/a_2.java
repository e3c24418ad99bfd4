// Stand-in for Firebase A/B Testing's AbtException (as the app's code names it): z6.a_2.
package z6;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
