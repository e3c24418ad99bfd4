// Stand-in for Kotlin's Function1 under the name the app imports (app.callback.ResultCallback): a one-argument
// function, invoke(value) (it is Kotlin's own Function1).
package app.callback;

import kotlin.jvm.functions.Function1;

public interface ResultCallback<P, R> extends Function1<P, R> {
}
