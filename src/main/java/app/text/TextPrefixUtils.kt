/*
 * Returns up to the first count characters of a string.
 */
package app.text

class TextPrefixUtils : BaseTextUtils() {

    companion object {

        @JvmStatic
        fun takePrefix(str: String, count: Int): String {
            // A negative count throws IllegalArgumentException, and a count past the end clamps,
            // so ("abc", 5) gives "abc".
            require(count >= 0) {"Requested character count $count is less than zero."}
            return str.substring(0, count.coerceAtMost(str.length))
        }
    }
}
