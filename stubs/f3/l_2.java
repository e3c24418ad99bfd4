// Stand-in for the Facebook SDK's FacebookException (as the app's code names it): f3.l_2.
package f3;

public class l_2 extends RuntimeException {
    public l_2(String message) {
        super(message);
    }
}
