// Stand-in for Kotlin's Function0 under the name the app imports (func.Action): a function of no
// arguments, invoke() (it is Kotlin's own Function0).
package func;

import kotlin.jvm.functions.Function0;

public interface Action<R> extends Function0<R> {
}
