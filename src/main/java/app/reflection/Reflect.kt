package app.reflection

import app.error.ErrorReporter
import app.support.IndexedAction
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object Reflect {
    @JvmField
    var strings: Array<String>? = null

    @JvmField
    var action = IndexedAction(0)

    /**
     * Loads a class by name and ignores any errors.
     *
     *
     * Internal errors are passed to [ErrorReporter].
     *
     * @param className name of the class to load
     * @return the class if it could be loaded, null otherwise
     */
    fun loadClass(className: String): Class<*>? {
        // When ErrorReporter has disabled this class, every helper returns null before touching
        // reflection.
        if (ErrorReporter.isDisabled(Reflect::class.java)) {
            return null
        }
        // The one-argument Class.forName also initializes the class, so its static initializers
        // run here.
        try {
            return Class.forName(className)
        } catch (t: ClassNotFoundException) {
            // ignore
        } catch (t: Throwable) {
            ErrorReporter.handleError(t, Reflect::class.java)
        }
        return null
    }

    /**
     * Returns a method declared by the given class with exactly the given name and parameter types.
     *
     *
     * Internal errors are passed to [ErrorReporter].
     *
     * @param clazz      the class
     * @param methodName the method name
     * @param args       the parameter types
     * @return the method if found, null otherwise
     */
    fun findDeclaredMethod(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>,
    ): Method? {
        if (ErrorReporter.isDisabled(Reflect::class.java)) {
            return null
        }
        // getDeclaredMethod sees private members of clazz only, never inherited ones. Use
        // findPublicMethod for inherited methods.
        try {
            return clazz.getDeclaredMethod(methodName, *args)
        } catch (t: NoSuchMethodException) {
            // ignore
        } catch (t: Throwable) {
            ErrorReporter.handleError(t, Reflect::class.java)
        }
        return null
    }

    /**
     * Finds a public method, including inherited public methods.
     *
     *
     * Internal errors are passed to [ErrorReporter].
     *
     * @param clazz      the class the method should be in
     * @param methodName the method's name
     * @param args       the method's parameter types
     * @return the method if found and it is public, null otherwise
     */
    fun findPublicMethod(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>,
    ): Method? {
        if (ErrorReporter.isDisabled(Reflect::class.java)) {
            return null
        }
        // getMethod includes inherited methods but only public ones, so a non-public match still
        // returns null.
        try {
            return clazz.getMethod(methodName, *args)
        } catch (t: NoSuchMethodException) {
            // ignore
        } catch (t: Throwable) {
            ErrorReporter.handleError(t, Reflect::class.java)
        }
        return null
    }

    /**
     * Invokes a method with the given parameters.
     *
     *
     * Internal errors are passed to [ErrorReporter].
     *
     * @param clazz  the object's class, used to cast [obj]
     * @param method the method to invoke
     * @param obj    the object to call the method on (use null for static methods)
     * @param args   the method's parameters
     * @return the result, if return type is void, the result is null: be careful when interpreting this value (null could
     * mean a null result or an error in the invocation)
     */
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        obj: Any?,
        vararg args: Any?,
    ): Any? {
        if (ErrorReporter.isDisabled(Reflect::class.java)) {
            return null
        }
        try {
            // A receiver that is not an instance of clazz fails the cast; the resulting
            // ClassCastException is reported. A null obj is passed through for static calls.
            val realObject = if (obj != null) clazz.cast(obj) else null
            return method.invoke(realObject, *args)
        } catch (ignored: IllegalAccessException) {
        } catch (ignored: InvocationTargetException) {
        } catch (t: Throwable) {
            ErrorReporter.handleError(t, Reflect::class.java)
        }
        return null
    }
}
