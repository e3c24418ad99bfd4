/*
 * Makes the same key comparison as the ascending comparator but passes the two keys swapped, which
 * reverses the order; non-entry elements throw ClassCastException.
 */
package app.listeners

import logging.AppLog

class KeyDescComparator<T> :
    Comparator<T> {
    override fun compare(header1: T, header2: T): Int {
        return AppLog.compareStrings(
            (header2 as Map.Entry<*, *>).key as String,
            (header1 as Map.Entry<*, *>).key as String
        )
    }
}
