// Stand-in for Okio's Options (as the app's code names it): ii.r_2, a set of byte strings
// compiled into a trie, d_3, that a buffer's head can be matched against.
package ii;

public final class r_2 {
    public final int[] d_3;

    public r_2(int[] trie) {
        this.d_3 = trie;
    }
}
