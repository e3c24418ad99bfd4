package app.network

import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.Task

/**
 * Returns 0 after an eviction, nanoseconds until the next eviction is due, the keep-alive duration
 * when every connection is in use, or -1 when the pool is empty.
 */
internal class PoolCleanupTask(val pool: ConnectionPool, taskName: String) : Task(taskName, true) {
  override fun runOnce(): Long {
    val now = System.nanoTime()
    var idleConnectionCount = 0
    var inUseConnectionCount = 0
    var longestIdleConnection: Connection? = null
    // Starts at Long.MIN_VALUE so the first idle connection always replaces it.
    var longestIdleDuration = Long.MIN_VALUE

    // Find either a connection to evict, or the time that the next eviction is due.
    for (connection in pool.connections) {
      synchronized(connection) {
        // If the connection is in use, keep searching.
        if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
          inUseConnectionCount++
          return@synchronized
        }

        idleConnectionCount++

        // Track the connection that has been idle the longest.
        val idleDurationNs = now - connection.idleAtNanos
        if (idleDurationNs > longestIdleDuration) {
          longestIdleDuration = idleDurationNs
          longestIdleConnection = connection
        }
      }

    }

    when {
      longestIdleDuration >= pool.keepAliveDurationNs
        || idleConnectionCount > pool.maxIdleConnections -> {
        // We've found a connection to evict. Remove it from the list, then close it below (outside
        // of the synchronized block).
        val connection = longestIdleConnection!!
        synchronized(connection) {
          // Recheck under the lock, since the connection may have been allocated or released after
          // the scan. With idleAtNanos 100 and now 500, the duration is 400, so the sum matches
          // now only if idleAtNanos is unchanged. Returning 0 requests an immediate rescan.
          if (connection.allocations.isNotEmpty() || connection.idleAtNanos + longestIdleDuration != now) return 0L
          connection.noNewExchanges = true
          pool.connections.remove(connection)
        }
        // The socket is closed outside the lock so closing cannot hold up other threads.
        connection.socket!!.closeQuietly()

        if (pool.connections.isEmpty()) pool.cleanupQueue.cleanup()
        return 0L
      }

      idleConnectionCount > 0 -> {
        // A connection will be ready to evict soon.
        return pool.keepAliveDurationNs - longestIdleDuration
      }

      inUseConnectionCount > 0 -> {
        // All connections are in use. It'll be at least the keep alive duration 'til we run again.
        return pool.keepAliveDurationNs
      }

      else -> {
        // No connections, idle or in use.
        return -1L
      }
    }
  }
}
