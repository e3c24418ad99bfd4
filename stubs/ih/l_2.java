// Stand-in for Kotlin's Function1 (as the app's folded-in copy names it): ih.l_2, a one-argument
// function, invoke(value) (it is Kotlin's own Function1).
package ih;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
}
