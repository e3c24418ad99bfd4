/*
 * Extends BaseCallback<V> under a new name, declaring no members of its own.
 */
package callback

interface ValueCallback<V> : BaseCallback<V> {

}
