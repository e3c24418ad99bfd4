// Stand-in for a switch class put under androidx.room (androidx.room.f_2): q is told whether
// Facebook's error reporting is on; when it is, saved error reports would be sent to Facebook, whose
// servers are not reached from here, so there is nothing more to do.
package androidx.room;

import com.facebook.internal.l_2;

public final class f_2 implements l_2.a_2 {
    public static final f_2 q = new f_2();

    private f_2() {
    }

    @Override
    public void e(boolean enabled) {
    }
}
