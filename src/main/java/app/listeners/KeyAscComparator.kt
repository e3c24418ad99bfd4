/*
 * Compares Map.Entry elements by their String keys with AppLog.compareStrings, passing the first
 * key first; any other element type throws ClassCastException.
 */
package app.listeners

import logging.AppLog

class KeyAscComparator<T> :
    Comparator<T> {
    override fun compare(header1: T, header2: T): Int {
        return AppLog.compareStrings(
            (header1 as Map.Entry<*, *>).key as String,
            (header2 as Map.Entry<*, *>).key as String
        )
    }
}
