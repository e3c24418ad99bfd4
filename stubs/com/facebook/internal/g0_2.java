// Stand-in for a Facebook SDK internal (the SDK's web dialog) named com.facebook.internal.g0_2:
// a plain Dialog the app cancels from a close button.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class g0_2 extends Dialog {

    public g0_2(Context context) {
        super(context);
    }
}
