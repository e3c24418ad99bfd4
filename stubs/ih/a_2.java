// Stand-in for Kotlin's Function0 (as the app's folded-in copy names it): ih.a_2, a function of no
// arguments, invoke() (it is Kotlin's own Function0).
package ih;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
