// Stand-in for Firebase Remote Config's storage client (as the app's code names it):
// p9.k_2, the file b kept in context a's files folder.
package p9;

import android.content.Context;

public final class k_2 {
    public final Context a;
    public final String b;

    public k_2(Context a, String b) {
        this.a = a;
        this.b = b;
    }
}
