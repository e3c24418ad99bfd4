/*
 * Holds gate keepers in a thread-safe map of groups, each keyed by gate name.
 */
package app.gate

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    val gateKeepersByGroup =
        ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()
}
