// Stand-in for Firebase Cloud Messaging's separate token source (the instance-id "iid" path of
// com.google.firebase.messaging), as the app names it: fetches this install's messaging token.
package tokens;

import com.google.android.gms.tasks.Task;

public interface TokenSource {
    Task<String> fetchToken();
}
