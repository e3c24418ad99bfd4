// Stand-in for a Firebase In-App Messaging internal (its FirebaseInAppMessagingDisplayCallbacks)
// named c8.o_2: what a display reports back about the message it shows.
package c8;

public interface o_2 {
}
