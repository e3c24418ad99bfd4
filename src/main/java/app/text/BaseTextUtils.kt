package app.text

/** Base of the app's text helper classes (TextPrefixUtils); it adds nothing of its own. */
open class BaseTextUtils
