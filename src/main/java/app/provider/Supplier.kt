/*
 * Functional interface yielding a value of type T on each get call.
 */
package app.provider

fun interface Supplier<T> {

    fun get(): T
}
