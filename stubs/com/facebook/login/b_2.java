// Stand-in for a Facebook SDK internal (a login method handler) named com.facebook.login.b_2:
// l() takes the values a login dialog returned for a request, r() ends the request with those
// values or an error. Sign-in is not rebuilt: no login dialog ever returns values here, and an
// ended request is only written to the device log.
package com.facebook.login;

import android.os.Bundle;
import android.util.Log;

public class b_2 {

    public final void l(p_2.d request, Bundle values) {
    }

    public final void r(p_2.d request, Bundle values, f3.l_2 error) {
        Log.i("FacebookLogin", error != null ? "login failed: " + error : "login ended: " + values);
    }
}
