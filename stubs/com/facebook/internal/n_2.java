// Stand-in for a Facebook SDK internal (fetched app settings) named com.facebook.internal.n_2:
// a, whether implicitly logged (restricted) events may be sent; h, whether automatic logging is
// on for the app.
package com.facebook.internal;

public final class n_2 {

    public final boolean a;
    public final boolean h;

    public n_2(boolean a, boolean h) {
        this.a = a;
        this.h = h;
    }
}
