// Stand-in for Kotlin's Function1 under the name the app imports (functions.ResultCallback): a one-argument
// function, invoke(value) (it is Kotlin's own Function1).
package functions;

import kotlin.jvm.functions.Function1;

public interface ResultCallback<P, R> extends Function1<P, R> {
}
