// Stand-in for a switch class put under androidx.core.widget (androidx.core.widget.a_2):
// kind 2 (the one the app uses) runs the function it was made with (a Kotlin function of no
// arguments).
package androidx.core.widget;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Runnable {
    private final Object owner;
    private final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Function0<?>) owner).invoke();
    }
}
