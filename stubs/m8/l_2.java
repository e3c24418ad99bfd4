// Stand-in for a Firebase In-App Messaging internal (as the app's code names it): m8.l_2;
// a_2 and e_2 are the types of two of its listeners. No member of them is used by the app.
package m8;

public final class l_2 {
    private l_2() {
    }

    public interface a_2 {
    }

    public interface e_2 {
    }
}
