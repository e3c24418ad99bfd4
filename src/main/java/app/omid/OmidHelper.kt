/*
 * Gathers unrelated stateless helpers in one object. It offers a Factory that hands component
 * creation to AnalyticsConnectorRegistrar, a mapper from primitive classes to boxed classes, and
 * logging under the OMIDLIB and FIAM.Headless tags. It also runs an integrity check through
 * OmidNative. ErrorReporter guards the integrity check, and any failure there makes the check
 * return false.
 */
package app.omid

import android.util.Log
import app.error.ErrorReporter
import app.request.Factory
import app.request.Request
import app.support.JavaClassHolder
import callback.TypedCallback
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

object OmidHelper: Factory {


    override fun getComponents(componentContainer: Request?): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(componentContainer)
    }
    /**
     * The callback is cast to JavaClassHolder, so any other TypedCallback throws
     * ClassCastException. A class that is not primitive is returned unchanged. A primitive class
     * is mapped by name to its boxed type, so for example int becomes Integer and void becomes
     * Void.
     */
    fun convertPrimitiveToWrapperClass(callbackClass: TypedCallback<*>): Class<*> {
        var candidate: Class<*> = (callbackClass as JavaClassHolder).javaClass
        if (candidate.isPrimitive) {
            when (candidate.name) {
                "boolean" -> candidate = Boolean::class.javaObjectType
                "byte" -> candidate = Byte::class.javaObjectType
                "char" -> candidate = Char::class.javaObjectType
                "double" -> candidate = Double::class.javaObjectType
                "float" -> candidate = Float::class.javaObjectType
                "int" -> candidate = Int::class.javaObjectType
                "long" -> candidate = Long::class.javaObjectType
                "short" -> candidate = Short::class.javaObjectType
                "void" -> candidate = Void::class.java
            }
        }
        return candidate
    }

    fun logError(text: String, error: Exception?) {
        Log.e("OMIDLIB", text, error)
    }

    /**
     * The text is checked for null only when the tag is loggable at that level. The same holds for
     * logInfo, while logWarning and logErrorMessage always write and always require non-null text.
     */
    fun logDebug(text: String?) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", text!!)
        }
    }
    @JvmStatic fun logInfo(text: String?) {
        if (Log.isLoggable("FIAM.Headless", Log.INFO)) {
            Log.i("FIAM.Headless", text!!)
        }
    }

    fun logWarning(text: String?) {
        Log.w("FIAM.Headless", text!!)
    }

    @JvmStatic fun logErrorMessage(text: String?) {
        Log.e("FIAM.Headless", text!!)
    }
    fun hashCodeOrZero(hashCodeProvider: Any?): Int {
        return hashCodeProvider?.hashCode() ?: 0
    }
    var loggingEnabled = false

    var headlessEnabled = false


    /**
     * Runs the integrity detection on [modelPath] and reports whether the result is anything but "none".
     */
    fun detectIntegrity(modelPath: String): Boolean {
        // Returns false at once when ErrorReporter has disabled this object. The second check,
        // inside a try, also covers the check itself throwing.
        if (ErrorReporter.isDisabled(this)) {
            return false
        }
        val disabled: Boolean
        try {
            disabled = ErrorReporter.isDisabled(this)
        } catch (th: Throwable) {
            ErrorReporter.handleError(th, this)
            return false
        }
        var operationResult: String? = "none"
        if (!disabled) {
            try {
                // Thirty zero features are passed together with the model path.
                val features = FloatArray(30)
                for (index in 0 until 30) {
                    features[index] = 0f
                }
                val results = OmidNative.execute(
                    OmidNative.Feature.MTML_INTEGRITY_DETECT,
                    arrayOf(features),
                    arrayOf(modelPath)
                )
                // A null result array or a null first entry counts as "none". An exception from
                // execute is reported and leaves the result at "none", which gives false. Only if
                // reporting itself throws does the method return early with false.
                operationResult = if (results != null) results[0] ?: "none" else "none"
            } catch (throwable: Throwable) {
                try {
                    ErrorReporter.handleError(throwable, this)
                } catch (th: Throwable) {
                    ErrorReporter.handleError(th, this)
                    return false
                }
            }
        }
        try {
            // True only when the native call returned something other than "none".
            return "none" != operationResult
        } catch (th2: Throwable) {
            ErrorReporter.handleError(th2, this)
        }
        return false
    }
}
