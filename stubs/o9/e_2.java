// Stand-in for Firebase Remote Config's throttled-fetch exception (as the app's code names
// it): o9.e_2.
package o9;

public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
