// Stand-in for a Facebook SDK internal named com.facebook.internal.m_2: its instance (a) and the
// callback type (a_2) whose a() the app's delayed runnable calls.
package com.facebook.internal;

public final class m_2 {

    public static final m_2 a = new m_2();

    private m_2() {
    }

    public interface a_2 {
        void a();
    }
}
