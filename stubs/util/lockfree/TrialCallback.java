// Stand-in for kotlinx.coroutines' Removed marker (its lock-free list), under the name the app's
// code uses: util.lockfree.TrialCallback. A node's next link holds one once the node is
// removed; ref is the node that followed it.
package util.lockfree;

public final class TrialCallback {
    public final LockFreeListNode ref;

    public TrialCallback(LockFreeListNode ref) {
        this.ref = ref;
    }
}
