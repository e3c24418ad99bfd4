// Stand-in for RxJava's FuseToFlowable as the app's code names it (sf.b_2): a Maybe that
// can give itself as a Flowable, b().
package sf;

public interface b_2<T> {
    kf.e_2<T> b();
}
