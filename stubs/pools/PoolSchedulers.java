// Stand-in for RxJava's Schedulers under the name the app imports (pools.PoolSchedulers): io is the
// io thread pool (RxJava 3's), the same as ug.a_2.b.
package pools;

import hg.d;

public final class PoolSchedulers {
    public static final d io = ug.a_2.b;

    private PoolSchedulers() {
    }
}
