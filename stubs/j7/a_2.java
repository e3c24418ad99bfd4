// Stand-in for a Firebase Crashlytics internal (its analytics event receiver, as the app's
// code names it): j7.a_2, handed each analytics event's parameters (a).
package j7;

import android.os.Bundle;

public interface a_2 {
    void a(Bundle parameters);
}
