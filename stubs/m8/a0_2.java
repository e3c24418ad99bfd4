// Stand-in for a Firebase In-App Messaging lambda (as the app's code names it): m8.a0_2,
// once a cleared impression list is stored, it becomes the store's list in memory.
package m8;

import io.reactivex.rxjava3.functions.Action;

public final class a0_2 implements Action {
    private final c0_2 store;
    private final aa.b_2 list;

    public a0_2(c0_2 store, aa.b_2 list) {
        this.store = store;
        this.list = list;
    }

    @Override
    public void run() {
        store.b = list;
    }
}
