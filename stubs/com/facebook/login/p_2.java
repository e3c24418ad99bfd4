// Stand-in for a Facebook SDK internal (the login client) named com.facebook.login.p_2: its login
// request type (d) and the completion-listener type (c_2). Sign-in is not rebuilt.
package com.facebook.login;

public final class p_2 {

    private p_2() {
    }

    /** One login request. */
    public static final class d {
    }

    /** Told when a login request ends. */
    public interface c_2 {
    }
}
