// Stand-in for OkHttp's closeQuietly (as the app's folded-in copy names it): util.closeQuietly closes
// a socket and ignores a failure to; OkHttp 4.12's own does the work.
package util

import java.net.Socket
import okhttp3.internal.closeQuietly as okhttpCloseQuietly

fun Socket.closeQuietly() {
    okhttpCloseQuietly()
}
