/*
 * On API 26 and 27 only, passes each exception to the thread pre-handler returned by
 * Thread.getUncaughtExceptionPreHandler. The method is found by reflection on first use and cached
 * in _preHandler. The cached value is this object before lookup, null if the method is missing or
 * not public static, or the Method itself.
 */
package app.handler2

import android.os.Build
import context.AbstractExceptionHandler
import core.ExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class PreHandlerExceptionHandler :
    AbstractExceptionHandler(ExceptionHandler.Defaults.DEFAULT), ExceptionHandler {
    /**
     * Using this as the "not looked up yet" marker lets null stand for a failed lookup, so a
     * failed lookup is not retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(e: Throwable) {
        // Only applies to API level 26 to 27 inclusive.
        if (Build.VERSION.SDK_INT !in 26..27)
            return

        var preHandler = this._preHandler
        if (preHandler === this) {
            preHandler = try {
                Thread::class.java
                    .getDeclaredMethod("getUncaughtExceptionPreHandler").run {
                        if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers))
                            this
                        else
                            null
                    }
            } catch (ignored: Throwable) {
                null
            }
            this._preHandler = preHandler
        }
        // A null method, or a call that returns no handler, makes the method return without
        // handling the exception.
        val localPreHandler = (preHandler as Method?)?.invoke(null) as? Thread.UncaughtExceptionHandler
        localPreHandler ?: return
        localPreHandler.uncaughtException(Thread.currentThread(), e)
    }
}
