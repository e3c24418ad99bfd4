// Stand-in for Firebase In-App Messaging's Clock (com.google.firebase.inappmessaging.internal.time),
// as the app names it: the wall clock, in ms since the epoch.
package time;

public class Clock {

    public long now() {
        return System.currentTimeMillis();
    }
}
