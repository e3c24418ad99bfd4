package util.lockfree

/**
 * A node that never reports itself as removed.
 */
public open class ActiveNode : LockFreeListNode() {
    /**
     * Fixed to false, so findPrevAlive never returns null for this node and finishAdd never
     * repairs after it.
     */
    final override val isRemoved: Boolean get() = false
}
