// Stand-in for a Facebook SDK internal (attribution identifiers) named com.facebook.internal.a_2:
// f.b(context) gives this device's identifiers. There is no advertising-id service and no
// Facebook app here, so the identifiers carry no ids; one object serves the process.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {

    public static final Companion f = new Companion();

    private static final a_2 NONE = new a_2();

    private a_2() {
    }

    public static final class Companion {

        private Companion() {
        }

        public final a_2 b(Context context) {
            return NONE;
        }
    }
}
