package callback

/** A classifier marker: the common supertype TypedCallback class references extend. */
interface BackKeyListener
