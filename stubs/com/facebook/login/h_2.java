// Stand-in for a Facebook SDK internal (the device-login dialog) named com.facebook.login.h_2:
// d() is its cancel button's action, which closes the dialog. Sign-in is not rebuilt.
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class h_2 extends DialogFragment {

    public static final a_2 n = new a_2();

    public static final class a_2 {

        private a_2() {
        }
    }

    public final void d() {
        dismissAllowingStateLoss();
    }
}
