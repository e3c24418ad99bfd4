/*
 * Builds a node for a circular doubly linked list that threads change with compare-and-set on
 * _next and _prev instead of locks. A node is marked removed by swapping its _next for a
 * TrialCallback that wraps its successor, and isRemoved checks for exactly that marker. _next may
 * also hold an OpDescriptor for a while; readers call decide on it before moving on. _prev is only
 * a hint: findPrevAlive corrects it, and remove and finishAdd call findPrevAlive. CondAddOp puts
 * itself in a node's _next and, once decided, swings that field to the new node or back to the old
 * successor.
 */
package util.lockfree

import app.support.j_2
import rh.t_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public open class LockFreeListNode {
    public companion object {
        @JvmField
        val NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeListNode::class.java,
                Any::class.java,
                "_next"
            )
        @JvmField
        val PREV_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeListNode::class.java,
                Any::class.java,
                "_prev"
            )
        @JvmField
        val REMOVED_REF_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeListNode::class.java,
                Any::class.java,
                "_removedRef"
            )
    }

    /**
     * A fresh node links to itself in both directions, forming a one-node ring; remove on it
     * returns false.
     */
    @Volatile
    @JvmField
    public var _next: Any? = this // node, TrialCallback or OpDescriptor
    @Volatile
    @JvmField
    public var _prev: Any? = this // initially points to itself

    /**
     * Caches, on a successor, the TrialCallback that wraps it, so predecessors removed in front of
     * it can reuse one marker object.
     */
    @Volatile
    private var _removedRef: Any? = null

    /**
     * Finds the alive node before this one and corrects [_prev] on the way.
     * Returns `null` when this node is removed.
     */
    public fun findPrevAlive(): LockFreeListNode? {
        // Walks forward from the _prev hint until it finds a node whose _next is this node,
        // unlinking removed nodes it passes on the way.
        retry@ while (true) {
            val oldPrev = _prev as LockFreeListNode
            var curPrev = oldPrev
            var last: LockFreeListNode? = null

            while (true) {
                val nextNext = curPrev._next

                if (nextNext === this) {
                    // Found alive "curPrev" and its correct alive "next", done
                    if (oldPrev === curPrev) return curPrev

                    // Correct the pointer
                    if (!PREV_UPDATER.compareAndSet(
                            this,
                            oldPrev,
                            curPrev
                        )
                    ) continue@retry

                    return curPrev
                }

                // Checked only after the match test fails, so a removed node still gets back a
                // predecessor that links to it directly.
                if (isRemoved) return null

                if (nextNext == null) return curPrev

                if (nextNext is OpDescriptor) {
                    // help the pending operation, then start over
                    nextNext.decide(
                        curPrev
                    )
                    continue@retry
                }

                if (nextNext is TrialCallback) {
                    // curPrev is itself removed. If the node before it is known, that node's _next
                    // is switched past it to the wrapped successor. Otherwise the walk steps back
                    // along curPrev's _prev.
                    if (last != null) {
                        // unlink the removed "curPrev" from the node before it
                        if (!NEXT_UPDATER.compareAndSet(
                                last,
                                curPrev,
                                nextNext.ref
                            )
                        ) continue@retry

                        curPrev = last
                        last = null

                        continue
                    }
                    curPrev = curPrev._prev as LockFreeListNode // move back

                    continue
                }

                last = curPrev
                curPrev = nextNext as LockFreeListNode
            }
        }
    }

    /**
     * Called after a new node is linked in; it sets next._prev to this node only while this.next
     * is still that node.
     */
    public fun finishAdd(next: LockFreeListNode) {
        while (true) {
            val nextPrev = next._prev as LockFreeListNode

            if (this.next !== next) return

            if (PREV_UPDATER.compareAndSet(
                    next,
                    nextPrev,
                    this
                )
            ) {
                // If this node was removed during the update, the successor's back link is walked
                // again so it skips this node.
                if (isRemoved) {
                    next.findPrevAlive()
                }
                return
            }
        }
    }

    public val next: Any?
        get() {
            // Helps every pending OpDescriptor finish until _next holds a plain node or a removal
            // marker.
            while (true) {
                val current = _next
                if (current !is OpDescriptor) return current
                current.decide(
                    this
                )
            }
        }

    /**
     * Returns next node in the list.
     */
    public val nextNode: LockFreeListNode
        get() {
            val current = next
            // For a removed node, the marker's ref gives the successor.
            return (current as? TrialCallback)?.ref ?: current as LockFreeListNode
        }

    /**
     * Returns previous node in the list.
     */
    public val prevNode: LockFreeListNode
        get() {
            var prev = findPrevAlive()
            // A removed node gets null from findPrevAlive, so the walk follows _prev back past
            // every removed node.
            if (prev == null) {
                prev = _prev as LockFreeListNode

                while (prev!!.isRemoved) {
                    prev = prev._prev as LockFreeListNode
                }
            }

            return prev
        }

    /**
     * Returns `true` when this node is removed from the list.
     */
    public open val isRemoved: Boolean get() = next is TrialCallback

    public fun remove(): Boolean {
        while (true) {
            val next = this.next

            if (next is TrialCallback) return next.ref == null
            // A node that links to itself is alone in its ring, and there is nothing to remove.
            if (next === this) return false

            val nextNode = next as LockFreeListNode
            var removed = nextNode._removedRef as TrialCallback?
            if (removed == null) {
                removed = TrialCallback(nextNode)
                // Two threads racing here may each build a marker, but both wrap the same
                // successor, so either marker works.
                REMOVED_REF_UPDATER.lazySet(
                    nextNode,
                    removed
                )
            }

            if (NEXT_UPDATER.compareAndSet(
                    this,
                    next,
                    removed
                )
            ) {
                // After marking, the successor's _prev is repaired so it no longer points at this
                // node.
                nextNode.findPrevAlive()
                return true
            }
        }
    }

    public override fun toString(): String = "${NodeLabel(
        this
    )}@${t_2.c(this)}"

    public abstract class CondAddOp(
        @JvmField val newNode: LockFreeListNode
    ) : DecidableOnce<LockFreeListNode>() {
        @JvmField
        var oldNext: LockFreeListNode? = null

        /**
         * A null decision means success: the affected node's _next moves from this descriptor to
         * newNode, and on failure it goes back to oldNext. Only the thread whose compare-and-set
         * succeeds on a successful decision runs finishAdd, so the back link is set once.
         */
        final override fun complete(affected: LockFreeListNode, decision: Any?) {
            val success = decision == null
            val update = if (success) newNode else oldNext

            if (update != null) {
                if (NEXT_UPDATER.compareAndSet(
                        affected,
                        this,
                        update
                    ) && success
                ) {
                    newNode.finishAdd(oldNext!!)
                }
            }
        }
    }

    public class NodeLabel(
        node: Any?
    ) : j_2(node)
}
