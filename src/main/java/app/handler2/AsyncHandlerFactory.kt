/*
 * Creates Handlers whose messages skip synchronization barriers (asynchronous) on a given Looper.
 * It uses the public static Handler.createAsync from API 28 and the hidden three-argument
 * constructor before that. If that constructor is missing, it falls back to an ordinary Handler.
 * The companion init tries to build a HandlerBackedDispatcher on the main looper, and runCatching
 * turns any failure into null.
 */
package app.handler2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

class AsyncHandlerFactory {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Dispatcher on the main looper, or null when it cannot be created.
            val dispatcher: AbstractDispatcher? = runCatching {
                HandlerBackedDispatcher(createMainHandler(Looper.getMainLooper()), null, false)
            }.getOrNull()
        }

        @JvmStatic
        @VisibleForTesting
        @Suppress("DEPRECATION")
        fun createMainHandler(looper: Looper): Handler {
            // createAsync is static, so the looked-up method is invoked with a null receiver.
            if (Build.VERSION.SDK_INT >= 28) {
                val createAsyncMethod =
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return createAsyncMethod.invoke(null, looper) as Handler
            }

            val constructor: Constructor<Handler>
            try {
                // The hidden signature is (Looper, Callback, boolean async); a missing constructor
                // throws NoSuchMethodException.
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }

            val isAsyncConstructor = true

            // Passes a null callback and an async flag of true.
            @Suppress("SpreadOperator")
            return constructor.newInstance(
                looper,
                null,
                isAsyncConstructor
            )
        }
    }
}
