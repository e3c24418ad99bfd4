// Stand-in for kotlinx.coroutines' OpDescriptor (its lock-free list's pending operation), under the
// name the app's code uses: util.lockfree.OpDescriptor. Whoever meets one in a list helps
// it along with decide(affected), which gives the operation's decision.
package util.lockfree;

public abstract class OpDescriptor {
    public abstract Object decide(Object affected);
}
