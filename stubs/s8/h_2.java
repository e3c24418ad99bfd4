// Stand-in for Firebase Installations' FirebaseInstallationsApi (as the app's code names
// it): s8.h_2; getId() gives this installation's id, getToken() its auth token.
package s8;

import com.google.android.gms.tasks.Task;

public interface h_2 {
    Task<String> getId();

    Task<j_2> getToken();
}
