// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler (as the app's code names it):
// core.ExceptionHandler, told of an exception no coroutine caught (handleException). Defaults.DEFAULT
// is the key it is kept under in a coroutine context (Kotlin's CoroutineContext.Key).
package core;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(Throwable e);

    final class Defaults {
        public static final CoroutineContext.Key<ExceptionHandler> DEFAULT = new CoroutineContext.Key<ExceptionHandler>() {
        };

        private Defaults() {
        }
    }
}
