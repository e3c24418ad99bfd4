/*
 * Lets several threads agree on one outcome for a shared operation. Each thread that finds it
 * undecided computes a proposal, and a compare-and-set on _consensus keeps only the first one.
 * Every caller of decide then runs complete with that agreed value, so complete can run several
 * times and must give the same effect each time. c_2.d_3 serves as the undecided marker.
 */
package util.lockfree

import app.analytics.c_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("UNCHECKED_CAST")
public abstract class DecidableOnce<T> : OpDescriptor() {
    public companion object {
        @JvmField
        val CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                DecidableOnce::class.java,
                Any::class.java,
                "_consensus"
            )
    }

    @Volatile
    private var _consensus: Any? =
        c_2.d_3

    final override fun decide(affected: Any?): Any? {
        val noDecision = c_2.d_3
        // fast-path check if already decided
        var decision = _consensus

        if (decision === noDecision) {
            // slow-path -> compute decision
            val proposal = compute(
                affected as T
            )
            // Read again after compute so that, if another thread decided meanwhile, this thread
            // skips the compare-and-set.
            decision = _consensus
            if (decision === noDecision) {
                decision =
                    if (CONSENSUS_UPDATER.compareAndSet(
                            this,
                            noDecision,
                            proposal
                        )
                    ) {
                        proposal
                    } else _consensus
            }
        }

        complete(
            affected as T,
            decision
        )
        return decision
    }

    /**
     * Computes the proposed consensus.
     */
    abstract fun compute(affected: T): Any?

    /**
     * Completes the operation with the decided value.
     */
    abstract fun complete(
        affected: T,
        decision: Any?
    )
}
