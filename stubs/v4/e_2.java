// Stand-in for a Data Transport internal (its Transformer, com.google.android.datatransport) named
// v4.e_2: turns a value into the bytes an event carries.
package v4;

public interface e_2 {
    Object apply(Object value);
}
