// Stand-in for a Firebase internal (as the app's code names it): t9.o_2, something that
// gives a fresh value on i().
package t9;

public interface o_2 {
    Object i();
}
