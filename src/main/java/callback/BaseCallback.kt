package callback

/** A callback carrying values of type V; ValueCallback extends it. */
interface BaseCallback<V>
