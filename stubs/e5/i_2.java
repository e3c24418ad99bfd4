// Stand-in for a Data Transport internal (its Uploader, as the app's code names it):
// e5.i_2, which sends stored events; i and c are its event store.
package e5;

import f5.p_2;

public final class i_2 {
    public final p_2 i;
    public final p_2 c;

    public i_2(p_2 eventStore) {
        this.i = eventStore;
        this.c = eventStore;
    }
}
