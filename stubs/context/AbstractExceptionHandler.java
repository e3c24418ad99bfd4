// Stand-in for Kotlin's AbstractCoroutineContextElement (as the app's code names it):
// context.AbstractExceptionHandler, a coroutine context element kept under the given key; it is
// Kotlin's own AbstractCoroutineContextElement.
package context;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractExceptionHandler extends AbstractCoroutineContextElement {
    protected AbstractExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
