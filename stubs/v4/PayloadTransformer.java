// Stand-in for Data Transport's Transformer (com.google.android.datatransport), as the app names
// it: turns a value into the bytes an event carries.
package v4;

public interface PayloadTransformer {
    Object apply(Object value);
}
