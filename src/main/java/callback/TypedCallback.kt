/*
 * Adds a type parameter T to BackKeyListener without declaring any members.
 */
package callback

interface TypedCallback<T> : BackKeyListener
