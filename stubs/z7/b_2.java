// Stand-in for a Firebase internal (a batch handler, as the app's code names it): z7.b_2,
// handed each batch (a).
package z7;

public interface b_2 {
    void a(a_2 batch);
}
