// Stand-in for a Facebook SDK switch class (callback.CallbackVariants): VARIANT_6 is told
// whether Facebook's ANR reporting is on; when it is, ANR reports would go to Facebook, whose
// servers are not reached from here, so there is nothing more to do.
package callback;

import com.facebook.internal.l_2;

public final class CallbackVariants implements l_2.a_2 {
    public static final CallbackVariants VARIANT_6 = new CallbackVariants();

    private CallbackVariants() {
    }

    @Override
    public void e(boolean enabled) {
    }
}
