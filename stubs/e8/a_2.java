// Stand-in for Firebase In-App Messaging's display (as the app's code names it): e8.a_2.
// l is the message being shown and m its callbacks (null when none is); c is the inflater the
// display needs (set when the display is made). e(activity) would draw the message over the
// activity; in-app messages are not drawn here, so it lets the message go at once.
package e8;

import android.app.Activity;
import android.view.LayoutInflater;

public final class a_2 {
    public final LayoutInflater c;
    public q8.i_2 l;
    public c8.o_2 m;

    public a_2(LayoutInflater c) {
        this.c = c;
    }

    public void e(Activity activity) {
        l = null;
        m = null;
    }
}
