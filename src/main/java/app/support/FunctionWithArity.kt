/*
 * Adds an integer arity property to Kotlin's Function type.
 */
package app.support

internal interface FunctionWithArity<out R> : Function<R> {
    val arity: Int
}
