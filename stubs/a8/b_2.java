// Stand-in for Firebase In-App Messaging's engagement event sender (as the app's code names
// it): a8.b_2, c(bytes) would send one event to Firebase's analytics transport. Analytics services
// are not rebuilt here, so the event is dropped.
package a8;

public final class b_2 implements m8.n0_2.b_2 {
    public void c(byte[] event) {
    }
}
