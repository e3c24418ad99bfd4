// Stand-in for Firebase Remote Config's cache client (as the app's code names it): p9.e_2;
// c is the cached configuration task (null until read), b the file it is kept in.
package p9;

import com.google.android.gms.tasks.Task;

public final class e_2 {
    public Task<Object> c;
    public final k_2 b;

    public e_2(k_2 b) {
        this.b = b;
    }
}
