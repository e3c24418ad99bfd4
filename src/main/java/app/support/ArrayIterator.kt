/*
 * Iterates an array front to back. Calling next() past the end throws NoSuchElementException and
 * leaves the index where it was.
 */
package app.support

import java.util.NoSuchElementException

internal class ArrayIterator<T>(
    val array: Array<out T>
) : Iterator<T> {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next() =
        try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ ran before the failed access, so it is undone to keep every later call
            // failing the same way.
            index--
            throw NoSuchElementException(e.message)
        }
}
